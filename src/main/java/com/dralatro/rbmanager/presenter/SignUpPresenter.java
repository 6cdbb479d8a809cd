/*
 * Sends the sign-up, login and binding requests, each in a plain and, for some, a Crypto variant,
 * and hands each reply to its view callback. Every method goes through the private request
 * overload with a fixed number, so a failure reaches the view's onError together with that number.
 * Variants of one action share both the number and the callback, so the view handles their replies
 * alike.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.view.IMobileSignUpView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Sign-up and login by SMS code (also for WeChat and CTDID accounts). Error types passed to the view:
 * 1 verify code, 2 sign-up or login, 3 WeChat binding, 4 device bind sync.
 */
public class SignUpPresenter extends BasePresenter<IMobileSignUpView> {

    public SignUpPresenter(IMobileSignUpView view) {
        super(view);
    }

    /**
     * encrypt is passed to the service unchanged; this presenter does not read it.
     */
    public void getVerifyCodeCrypto(String sn, String mobile, int type, int countryCode, int encrypt) {
        request(mApiService.getMobileVerify2Crypto(sn, mobile, type, countryCode, encrypt), 1,
                response -> mView.onGetVerifyCodeSuccess(response));
    }

    /**
     * Uses the same error number and callback as mobileRegisterCrypto; only the endpoint differs.
     */
    public void mobileRegister(Map<String, Object> params) {
        request(mApiService.mobileRegister(params), 2, response -> mView.onMobileRegisterSuccess(response));
    }

    public void mobileRegisterCrypto(Map<String, Object> params) {
        request(mApiService.mobileRegisterCrypto(params), 2, response -> mView.onMobileRegisterSuccess(response));
    }

    public void weixinRegister(Map<String, Object> params) {
        request(mApiService.weixinRegister(params), 3, response -> mView.onWeixinRegisterSuccess(response));
    }

    public void weixinRegisterCrypto(Map<String, Object> params) {
        request(mApiService.weixinRegisterCrypto(params), 3, response -> mView.onWeixinRegisterSuccess(response));
    }

    public void ctdidRegister(Map<String, Object> params) {
        // CTDID sign-up reports failures with 2, the same as mobile sign-up and login, but has its
        // own success callback.
        request(mApiService.ctdidRegister(params), 2, response -> mView.onCtdidRegisterSuccess(response));
    }

    public void ctdidRegisterCrypto(Map<String, Object> params) {
        request(mApiService.ctdidRegisterCrypto(params), 2, response -> mView.onCtdidRegisterSuccess(response));
    }

    public void mobileLogin(Map<String, Object> params) {
        // Login shares error number 2 with sign-up, so the view cannot tell a failed login from a
        // failed sign-up by the number alone.
        request(mApiService.mobileLogin(params), 2, response -> mView.onMobileLoginSuccess(response));
    }

    /**
     * registerResponse is not sent; the lambda keeps it so the view gets the earlier sign-up reply
     * together with the bind-sync reply.
     */
    public void deviceBindSync(final MobileRegisterResponse registerResponse, String sn, String token, String unionid) {
        request(mApiService.deviceBindSync(sn, token, unionid), 4,
                response -> mView.onDeviceBindSyncSuccess(registerResponse, response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        // Binds code into the failure action so the view's onError can tell the requests apart.
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
