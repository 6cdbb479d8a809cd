/*
 * Callbacks for temporary app use: fetching the apps that may be opened, then setting or
 * cancelling temporary use, which both report a DeviceBindSyncResponse.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.TempAppsResponse;

public interface ITempUnlockView {

    /**
     * 获取可以在临时开放的APP列表
     * @param response
     */
    void onGetTempAppsSuccess(TempAppsResponse response);

    void onSetTempUseSuccess(DeviceBindSyncResponse response);

    void onError(Throwable e, int errCode);

    void onCancelTempUseSuccess(DeviceBindSyncResponse response);
}
