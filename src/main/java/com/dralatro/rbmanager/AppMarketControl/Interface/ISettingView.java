/*
 * Callbacks through which SettingPresenter reports the outcome of an unbind-device request.
 */
package com.dralatro.rbmanager.AppMarketControl.Interface;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;

public interface ISettingView {
    void onUnbindDeviceSuccess(DeviceBindSyncResponse response);

    /**
     * SettingPresenter always passes type 1 here.
     */
    void onError(Throwable e, int type);
}
