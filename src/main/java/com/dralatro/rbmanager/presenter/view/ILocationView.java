package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;
import com.dralatro.rbmanager.mode.response.LocationNowResponse;

/**
 * Callbacks that deliver live and historical location results; failures arrive through onError
 * with an int flag.
 */
public interface ILocationView {
    /**
     * 错误信息的回调
     * @param throwable Throwable
     * @param flag int
     */
    void onError(Throwable throwable, int flag);
    /**
     * 获取手机实时位置
     * @param response LocationNowResponse
     */
    void onLocationNowSuccess(LocationNowResponse response);
    /**
     * 获取手机历史位置数据
     * @param response LocationHistoryResponse
     */
    void onLocationHistorySuccess(LocationHistoryResponse response);
    /**
     * Delivers the PadStatusModel result.
     */
    void onGetPadStatusModel(PadStatusModel response);
}
