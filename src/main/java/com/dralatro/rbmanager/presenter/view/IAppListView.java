/*
 * Callbacks for a view that shows a device's app list and its control state.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.AllowHideResponse;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.mode.response.ControlStatusResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;

public interface IAppListView {

    void onGetAppListSuccess(AppListResponse appListResponse);

    void onError(Throwable e,int code);

    void onGetControlStatusSuccess(ControlStatusResponse response);

    /**
     * App control, system mode and allow-password updates all return DeviceBindSyncResponse, so
     * only the method called tells which request finished.
     */
    void onControlAppsSuccess(DeviceBindSyncResponse response);

    void onUpdateSystemModeSuccess(DeviceBindSyncResponse response);

    void onUpdateAllowPwd(DeviceBindSyncResponse response);

    /**
     * Unlike the other successes, this one also carries an int code from the caller.
     */
    void onSetAllowHide(AllowHideResponse response, int code);
}
