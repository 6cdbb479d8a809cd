/*
 * Callbacks for changing, clearing and allowing the device password, all reporting a
 * DeviceBindSyncResponse. onAllowPasswordSuccess also gets the int allow value.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;

public interface IUpdatePasswordView {

    /**
     * 修改设备密码结果
     * @param response
     */
    void onUpdatePasswordSuccess(DeviceBindSyncResponse response);

    /**
     * 清空设备密码结果
     * @param response
     */
    void onClearPasswordSuccess(DeviceBindSyncResponse response);

    void onError(Throwable e);

    void onAllowPasswordSuccess(DeviceBindSyncResponse response,int allow);

}
