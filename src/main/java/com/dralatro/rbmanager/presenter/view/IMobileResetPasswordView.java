/*
 * Callbacks for resetting a password by phone: the verify-code result and the reset result arrive
 * separately, and either failure comes through onError with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MobileResetPasswordResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;

public interface IMobileResetPasswordView {

    /**
     * 获取验证码结果
     * @param response 验证码结果
     */
    void onGetVerifyCodeSuccess(VerifyCodeResponse response);

    /**
     * 手机重设密码结果
     * @param response
     */
    void onMobileResetPasswordSuccess(MobileResetPasswordResponse response);

    void onError(Throwable e, int errCode);
}
