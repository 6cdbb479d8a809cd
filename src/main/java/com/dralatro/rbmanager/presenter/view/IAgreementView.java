/*
 * Callbacks that deliver the user agreement to a view, or the error raised while fetching it.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.UserAgreementResponse;

public interface IAgreementView {

    /**
     * 获取用户协议成功
     *
     * @param userAgreementResponse
     */
    void onGetUserAgreementSuccess(UserAgreementResponse userAgreementResponse);

    void onError(Throwable e);
}
