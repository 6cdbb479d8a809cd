package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;

import okhttp3.ResponseBody;

/**
 * Verify-code, register, WeChat and ctdid results each come both typed and as a raw ResponseBody.
 * The compile-time argument type selects the overload, so implementers handle both. Device bind
 * sync also receives the registration response.
 */
public interface IMobileSignUpView {

    /**
     * 获取验证码结果
     * @param response 验证码信息
     */
    void onGetVerifyCodeSuccess(VerifyCodeResponse response);

    /**
     * 获取验证码结果
     * @param response 验证码信息
     */
    void onGetVerifyCodeSuccess(ResponseBody response);

    /**
     * 手机号注册结果
     * @param response 手机号注册信息
     */
    void onMobileRegisterSuccess(MobileRegisterResponse response);

    /**
     * 手机号注册结果
     * @param response 手机号注册信息
     */
    void onMobileRegisterSuccess(ResponseBody response);

    /**
     * 绑定微信账号结果通知
     * @param response 微信账号信息
     */
    void onWeixinRegisterSuccess(MobileRegisterResponse response);

    /**
     * 绑定微信账号结果通知
     * @param response 微信账号信息
     */
    void onWeixinRegisterSuccess(ResponseBody response);

    /**
     * 同步绑定设备列表
     * @param registerResponse 注册Response
     * @param response deviceResponse
     */
    void onDeviceBindSyncSuccess(MobileRegisterResponse registerResponse, DeviceBindSyncResponse response);

    /**
     * 未注册过的账号
     * @param response
     */
    void onCtdidRegisterSuccess(MobileRegisterResponse response);

    /**
     * 未注册过的账号
     * @param response
     */
    void onCtdidRegisterSuccess(ResponseBody response);

    /**
     * 登录成功
     * @param response 登录
     */
    void onMobileLoginSuccess(MobileRegisterResponse response);

    /**
     * One error callback for every sign-up step, with errCode passed beside the throwable.
     */
    void onError(Throwable throwable, int errCode);
}
