package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.UnregisterResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;

import okhttp3.ResponseBody;

/**
 * Verify-code and unregister results each have a typed and a raw ResponseBody overload, and
 * implementers must handle both forms.
 */
public interface IUnregisterView {

    /**
     * 获取注销账号的验证码
     * @param response  验证码信息
     */
    void onGetVerifyCodeSuccess(VerifyCodeResponse response);

    /**
     * 获取注销账号的验证码
     * @param response  验证码信息
     */
    void onGetVerifyCodeSuccess(ResponseBody response);

    /**
     * 注销账号
     * @param response  注销信息
     */
    void onUnregisterSuccess(UnregisterResponse response);

    /**
     * 注销账号
     * @param response  注销信息
     */
    void onUnregisterSuccess(ResponseBody response);

    /**
     * The single error callback, with errCode beside the throwable.
     */
    void onError(Throwable e,int errCode);

}
