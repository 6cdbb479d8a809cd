/*
 * Callbacks for a mobile login: success delivers a MobileRegisterResponse, and failure gives only
 * a Throwable.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;

public interface IMobileLoginView {

    /**
     * 登录成功
     * @param response 登录
     */
    void onMobileLoginSuccess(MobileRegisterResponse response);

    void onError(Throwable e);
}
