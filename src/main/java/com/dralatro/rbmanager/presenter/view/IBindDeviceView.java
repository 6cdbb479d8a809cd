/*
 * Callbacks for a device-binding screen. They cover binding a device, reading another user's
 * profile, listing and setting roles, setting a remark name, and listing or creating groups. Each
 * success method receives the parsed response of its own request.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.OtherProfileResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;

public interface IBindDeviceView {

    /**
     * 绑定设备成功
     * @param deviceBindSyncResponse
     */
    void onBindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse);

    /**
     * 获取用户资料成功
     * @param otherProfileResponse
     */
    void onGetOthersProfileSuccess(OtherProfileResponse otherProfileResponse);

    /**
     * 获取角色列表成功
     * @param getRoleListResponse
     */
    void onGetRoleListSuccess(GetRoleListResponse getRoleListResponse);

    /**
     * 设置角色成功
     * @param setRoleResponse
     */
    void onSetRoleSuccess(SetRoleResponse setRoleResponse);

    /**
     * 设置备注名成功
     * @param setRemarkResponse
     */
    void onSetRemarkSuccess(SetRemarkResponse setRemarkResponse);

    /**
     * 获取群列表成功
     * @param groupDeviceResponse
     */
    void onGetGroupSuccess(GroupDeviceResponse groupDeviceResponse);

    /**
     * 新建群成功
     * @param groupResponse
     */
    void onAddGroupSuccess(GroupResponse groupResponse);

    /**
     * This is the only failure path for all seven requests, so any distinction between them must
     * come from the code the caller passes.
     */
    void onError(Throwable e, int code);
}
