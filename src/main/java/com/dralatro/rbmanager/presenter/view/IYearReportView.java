package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;

public interface IYearReportView {

    /**
     * 加分
     *
     * @param response 回复
     * @param score    加的分数
     */
    void onAddScore(BaseApiResponse response, int score);

    /**
     * errCode is passed alongside the throwable on failure.
     */
    void onError(Throwable throwable, int errCode);
}
