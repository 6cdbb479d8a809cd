/*
 * Sends the password-login request and passes its reply, or its failure, to the view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMobileLoginView;

import java.util.Map;

/**
 * Password login.
 */
public class MobileLoginPresenter extends BasePresenter<IMobileLoginView> {

    public MobileLoginPresenter(IMobileLoginView view) {
        super(view);
    }

    public void mobileLogin(Map<String, Object> params) {
        // There is only one request here, so the failure uses the view's one-argument onError.
        request(mApiService.mobileLogin(params), response -> mView.onMobileLoginSuccess(response),
                e -> mView.onError(e));
    }
}
