/*
 * Callbacks for changing the bound mobile number. The verification-code request and the rebinding
 * are each offered both as a parsed response and as a raw OkHttp ResponseBody.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.ChangeMobileResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;

import okhttp3.ResponseBody;

public interface IChangeMobileView {

    /**
     * 获取验证码成功
     * @param verifyCodeResponse
     */
    void onGetVerifyCodeSuccess(VerifyCodeResponse verifyCodeResponse);

    /**
     * 获取验证码成功
     * @param body
     */
    void onGetVerifyCodeSuccess(ResponseBody body);
    /**
     * One error callback with an int code serves both steps and both response forms.
     */
    void onError(Throwable e, int code);

    void onRebindMobileSuccess(ChangeMobileResponse changeMobileResponse);

    void onRebindMobileSuccess(ResponseBody body);
}
