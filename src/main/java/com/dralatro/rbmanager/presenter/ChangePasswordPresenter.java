package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ChangePasswordResponse;
import com.dralatro.rbmanager.presenter.view.IChangePasswordView;

import java.util.Map;

import rx.Subscriber;

/**
 * Changes the account password.
 */
public class ChangePasswordPresenter extends BasePresenter<IChangePasswordView> {

    public ChangePasswordPresenter(IChangePasswordView view) {
        super(view);
    }

    public void changePassword(Map<String, Object> params) {
        addSubscription(mApiService.changePassword(params), new Subscriber<ChangePasswordResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(ChangePasswordResponse response) {
                mView.onChangePasswordSuccess(response);
            }
        });
    }
}
