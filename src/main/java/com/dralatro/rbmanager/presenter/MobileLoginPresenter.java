package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.view.IMobileLoginView;

import java.util.Map;

import rx.Subscriber;

/**
 * Password login.
 */
public class MobileLoginPresenter extends BasePresenter<IMobileLoginView> {

    public MobileLoginPresenter(IMobileLoginView view) {
        super(view);
    }

    public void mobileLogin(Map<String, Object> params) {
        addSubscription(mApiService.mobileLogin(params), new Subscriber<MobileRegisterResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(MobileRegisterResponse response) {
                mView.onMobileLoginSuccess(response);
            }
        });
    }
}
