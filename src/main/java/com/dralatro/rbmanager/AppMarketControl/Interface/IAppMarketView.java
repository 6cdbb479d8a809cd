/*
 * Callbacks through which AppMarketPresenter hands each network result back to the view that
 * started it. Every success method gets the parsed response, and some also get a value echoed back
 * from the request call.
 */
package com.dralatro.rbmanager.AppMarketControl.Interface;

import com.dralatro.rbmanager.AppMarketControl.Model.AppMarketModel;
import com.dralatro.rbmanager.AppMarketControl.Model.ReqInsStatusModel;
import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;
import com.dralatro.rbmanager.mode.response.ControlStrorePremiumResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.DownStatusResponse;

public interface IAppMarketView {
    /**
     * needReqInsApps does not come from the server: it is the flag the caller passed to
     * AppMarketPresenter.getDownloadStatus.
     */
    void onGetDownloadStatusSuccess(DownStatusResponse response, boolean needReqInsApps);

    void onSetDownloadStatusSuccess(DeviceBindSyncResponse response, int status);

    void onGetReqInstallAppList(AppMarketModel response, int status);

    void onProcReqInstallApp(ReqInsStatusModel response, int status);

    void onProcReqInstallApp(ReqInsStatusModel model);

    void onGetStoreAppDetail(StoreAppDetailModel response);

    void onControlStorePremiumSuccess(ControlStrorePremiumResponse response);

    /**
     * type tells which request failed: AppMarketPresenter uses a fixed code from 1 to 7, one per
     * request method.
     */
    void onError(Throwable e, int type);
}
