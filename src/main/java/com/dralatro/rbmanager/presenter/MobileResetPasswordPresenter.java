package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileResetPasswordResponse;
import com.dralatro.rbmanager.mode.response.VerifyCodeResponse;
import com.dralatro.rbmanager.presenter.view.IMobileResetPasswordView;

import java.util.Map;

import rx.Subscriber;

/**
 * Password reset by SMS code. Error types passed to the view: 1 verify code, 2 reset.
 */
public class MobileResetPasswordPresenter extends BasePresenter<IMobileResetPasswordView> {

    public MobileResetPasswordPresenter(IMobileResetPasswordView view) {
        super(view);
    }

    public void getVerifyCode(String sn, String mobile, int type, int countryCode) {
        addSubscription(mApiService.getMobileVerify2(sn, mobile, type, countryCode), new Subscriber<VerifyCodeResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(VerifyCodeResponse response) {
                mView.onGetVerifyCodeSuccess(response);
            }
        });
    }

    public void mobileResetPassword(Map<String, Object> params) {
        addSubscription(mApiService.mobileResetPassword(params), new Subscriber<MobileResetPasswordResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(MobileResetPasswordResponse response) {
                mView.onMobileResetPasswordSuccess(response);
            }
        });
    }
}
