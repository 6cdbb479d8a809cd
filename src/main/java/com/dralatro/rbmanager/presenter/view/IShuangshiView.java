/*
 * Callbacks for weekly reports: one delivers a WeekListResponse, the other a WeeklyReportResponse,
 * and failures share onError with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.WeekListResponse;
import com.dralatro.rbmanager.mode.response.WeeklyReportResponse;

public interface IShuangshiView {

    /**
     * 周报列表
     * @param response
     */
    void onGetWeekListSuccess(WeekListResponse response);

    /**
     * 周报信息
     * @param response
     */
    void onWeeklyReportSuccess(WeeklyReportResponse response);

    void onError(Throwable e, int errCode);
}
