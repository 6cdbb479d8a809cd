/*
 * Callbacks for the list of members bound to a device. They cover loading the list, administrator
 * swap requests (apply, refuse, transfer and quit), child learning info, printer detail, roles,
 * remark names, the allow-bind setting, groups and unbinding. Apply success also receives an int
 * code, and transfer and quit also receive the device id. One overload of onGetChildInfoSuccess
 * additionally takes a description, a profile background URL and a parent phone number given by
 * the caller.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.AllowBindResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;
import com.dralatro.rbmanager.mode.response.ChildInfoResponse;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.GetRoleListResponse;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;
import com.dralatro.rbmanager.mode.response.GroupResponse;
import com.dralatro.rbmanager.mode.response.PrinterInfoResponse;
import com.dralatro.rbmanager.mode.response.SetRemarkResponse;
import com.dralatro.rbmanager.mode.response.SetRoleResponse;

/**
 * An implementing view must supply both onGetChildInfoSuccess overloads, since every abstract
 * method must be implemented. A caller picks one by the arguments it passes.
 */
public interface IBindListView {

    /**
     * 获取绑定列表成功
     * @param bindListResponse
     */
    void onGetBindListSuccess(BindListResponse bindListResponse);

    /**
     * 管理员申请对调成功
     * @param adminApplyResponse
     */
    void onAdminApplySuccess(AdminApplyResponse adminApplyResponse,int code);

    /**
     * 管理员拒绝对调成功
     * @param adminApplyResponse
     */
    void onAdminRefuseSuccess(AdminApplyResponse adminApplyResponse);

    /**
     * 管理员对调成功
     * @param adminApplyResponse
     */
    void onAdminTransferSuccess(AdminApplyResponse adminApplyResponse, String deviceId);

    /**
     * Like the transfer callback, the quit result arrives together with the device id it concerns.
     */
    void onAdminQuitSuccess(AdminApplyResponse adminApplyResponse, String deviceId);

    /**
     * 获取其它孩子学习资料
     * @param childInfoResponse
     */
    void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse,String desc,String profile_bg_url,String parent_phone);

    /**
     * 获取其它孩子学习资料
     * @param childInfoResponse
     */
    void onGetChildInfoSuccess(ChildInfoResponse childInfoResponse);

    /**
     * 获取打印详情成功
     * @param printerInfoResponse
     */
    void onGetPrinterDetailSuccess(PrinterInfoResponse printerInfoResponse);

    /**
     * 获取角色列表成功
     * @param getRoleListResponse
     */
    void onGetRoleListSuccess(GetRoleListResponse getRoleListResponse);

    /**
     * 设置允许配网的成功
     * @param allowBindResponse
     */
    void onSetAllowBind(AllowBindResponse allowBindResponse);

    /**
     * 设置备注名成功
     *
     * @param setRemarkResponse
     */
    void onSetRemarkSuccess(SetRemarkResponse setRemarkResponse);

    /**
     * 设置角色成功
     * @param setRoleResponse
     */
    void onSetRoleSuccess(SetRoleResponse setRoleResponse);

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
     * 更新群设备成功
     *
     * @param addOrDeleteDeviceToOrOutGroup
     */
    void onUpdateGroupDeviceSuccess(GroupResponse addOrDeleteDeviceToOrOutGroup);

    /**
     * 解绑成功
     * @param deviceBindSyncResponse
     */
    void onUnbindDeviceSuccess(DeviceBindSyncResponse deviceBindSyncResponse);

    /**
     * This single failure path serves every request here, tagged with the caller's int code.
     */
    void onError(Throwable e, int code);
}
