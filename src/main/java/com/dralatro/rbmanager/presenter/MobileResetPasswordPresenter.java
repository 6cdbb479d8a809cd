package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMobileResetPasswordView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Password reset by SMS code. Error types passed to the view: 1 verify code, 2 reset.
 */
public class MobileResetPasswordPresenter extends BasePresenter<IMobileResetPasswordView> {

    public MobileResetPasswordPresenter(IMobileResetPasswordView view) {
        super(view);
    }

    public void getVerifyCode(String sn, String mobile, int type, int countryCode) {
        request(mApiService.getMobileVerify2(sn, mobile, type, countryCode), 1,
                response -> mView.onGetVerifyCodeSuccess(response));
    }

    public void mobileResetPassword(Map<String, Object> params) {
        request(mApiService.mobileResetPassword(params), 2, response -> mView.onMobileResetPasswordSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
