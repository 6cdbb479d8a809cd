/*
 * Callbacks through which the location screen receives results for current location, history,
 * alert get and set, loss reporting and tablet online status, plus errors tagged with an integer
 * source.
 */
package com.dralatro.rbmanager.modeule.location;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.LocationHistoryResponse;

public interface ILocationView {

    void onLocationNowSuccess(LocationNowResponse response);

    void onLocationHistorySuccess(LocationHistoryResponse response);

    void onGetAlertSuccess(LocationAlertResponse response);

    void onSetAlertSuccess(BaseApiResponse response, int targetStatus);

    void onReportLoss(BaseApiResponse response, int targetType);

    /**
     * 平板在线/离线状态
     * @param model
     */
    void onGetPadStatusModel(PadStatusModel model);

    void onError(Throwable throwable, int source);
}
