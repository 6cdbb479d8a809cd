/*
 * Sends the caller's password-change map; the reply goes to onChangePasswordSuccess and a failure
 * to the view's one-argument onError, which needs no code since this presenter makes only one
 * request.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IChangePasswordView;

import java.util.Map;

/**
 * Changes the account password.
 */
public class ChangePasswordPresenter extends BasePresenter<IChangePasswordView> {

    public ChangePasswordPresenter(IChangePasswordView view) {
        super(view);
    }

    public void changePassword(Map<String, Object> params) {
        request(mApiService.changePassword(params), response -> mView.onChangePasswordSuccess(response),
                e -> mView.onError(e));
    }
}
