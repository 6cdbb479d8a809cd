package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.base.IView;
import com.dralatro.rbmanager.mode.response.AdminApplyResponse;
import com.dralatro.rbmanager.mode.response.BindListResponse;

/**
 * Extends IView. The apply, transfer and quit callbacks get back the apply state or userId from
 * the request, so the view can update that member from the callback arguments.
 */
public interface IPrinterMemberManageView extends IView {

    /**
     * 同步成功更预约状态
     *
     * @param response   回复
     * @param applyState 同意或者拒绝的状态
     */
    void onAdminApplySuccess(AdminApplyResponse response, int applyState);

    /**
     * 同意或者拒绝预约成功
     *
     * @param response 成功
     */
    void onAdminRefuseSuccess(AdminApplyResponse response);

    /**
     * 转移个人用户
     *
     * @param response 结果
     * @param userId   被转移的用户Id
     */
    void onAdminTransferSuccess(AdminApplyResponse response, String userId);

    /**
     * 解绑亲友
     *
     * @param response 结果
     * @param userId   被解绑用户Id
     */
    void onAdminQuitSuccess(AdminApplyResponse response, String userId);

    /**
     * 成员管理列表
     *
     * @param response 结果
     */
    void onGetBindListSuccess(BindListResponse response);
}
