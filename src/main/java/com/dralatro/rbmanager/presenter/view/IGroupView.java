/*
 * Callbacks for managing device groups. They cover creating, renaming and deleting a group,
 * listing groups and their devices, changing which devices a group holds, unbinding a device and
 * reading a pad's status. Create, delete, rename and device updates all return GroupResponse, so
 * only the method called tells which one finished.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.AppMarketControl.Model.PadStatusModel;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.NewGroupDeviceResponse;

public interface IGroupView {

    /**
     *  新建群成功
     *
     * @param groupResponse
     */
    void onAddGroupSuccess(GroupResponse groupResponse);

    void onError(Throwable e, int code);

    void onGetNewGroupDeviceSuccess(NewGroupDeviceResponse newGroupDeviceResponse);

    void onGetGroupSuccess(GroupDeviceResponse groupDeviceResponse);

    void onGetPadStatusModel(PadStatusModel data);

    void onGetGroupDeviceSuccess(GroupDeviceResponse groupDeviceResponse);

    /**
     * The unbind result is paired with the device id supplied by the caller.
     */
    void onUnBindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse, String deviceId);

    void onDeleteGroupSuccess(GroupResponse groupResponse);

    void onUpdateGroupNameSuccess(GroupResponse groupResponse);

    void onUpdateGroupDeviceSuccess(GroupResponse groupResponse);
}
