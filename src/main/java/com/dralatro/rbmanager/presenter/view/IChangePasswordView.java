/*
 * Callbacks reporting a password change result, or the error that prevented it.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.ChangePasswordResponse;

public interface IChangePasswordView {

    void onChangePasswordSuccess(ChangePasswordResponse changePasswordResponse);

    void onError(Throwable e);
}
