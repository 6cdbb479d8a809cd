/*
 * Callbacks for getting a verify code, onUnbindCtdidSuccess, onUnbindWechatSuccess and syncing the
 * bound-device list. The first three each have two overloads, one with a parsed response type and
 * one with a raw OkHttp ResponseBody, so an implementer must handle both forms.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.UnbindCtdidResponse;
import com.dralatro.rbmanager.mode.response.UnbindWechatResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;

import okhttp3.ResponseBody;

public interface IUnbindWechatView {

    /**
     * 获取注销账号的验证码
     * @param response  验证码信息
     */
    void onGetVerifyCodeSuccess(VerifyCodeResponse response);

    /**
     * Raw-body form of the verify-code result.
     */
    void onGetVerifyCodeSuccess(ResponseBody response);

    /**
     * 注销账号
     * @param response  注销信息
     */
    void onUnbindCtdidSuccess(UnbindCtdidResponse response);

    void onUnbindCtdidSuccess(ResponseBody response);

    /**
     * 解除绑定微信
     * @param response
     */
    void onUnbindWechatSuccess(UnbindWechatResponse response);

    void onUnbindWechatSuccess(ResponseBody response);

    /**
     * 同步绑定列表
     * @param response  同步绑定列表信息
     */
    void onDeviceBindSyncSuccess(DeviceBindSyncResponse response);

    /**
     * All four requests report failure here, with an int code.
     */
    void onError(Throwable e,int errCode);

}
