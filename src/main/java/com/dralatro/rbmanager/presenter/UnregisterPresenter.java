package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IUnregisterView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Cancels the account after an SMS code. Error types: 1 verify code, 2 unregister.
 */
public class UnregisterPresenter extends BasePresenter<IUnregisterView> {

    public UnregisterPresenter(IUnregisterView view) {
        super(view);
    }

    public void getVerifyCodeCrypto(String sn, String mobile, int type, int countryCode, int encrypt) {
        request(mApiService.getMobileVerify2Crypto(sn, mobile, type, countryCode, encrypt), 1,
                response -> mView.onGetVerifyCodeSuccess(response));
    }

    public void mobileUnregister(Map<String, Object> params) {
        request(mApiService.mobileUnregister(params), 2, response -> mView.onUnregisterSuccess(response));
    }

    public void mobileUnregisterCrypto(Map<String, Object> params) {
        request(mApiService.mobileUnregisterCrypto(params), 2, response -> mView.onUnregisterSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
