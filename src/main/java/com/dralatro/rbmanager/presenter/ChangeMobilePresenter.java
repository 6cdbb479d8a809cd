package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IChangeMobileView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Changes the account's mobile: SMS code to the new number, then the rebind. Error types: 1 verify code, 2 rebind.
 */
public class ChangeMobilePresenter extends BasePresenter<IChangeMobileView> {

    public ChangeMobilePresenter(IChangeMobileView view) {
        super(view);
    }

    public void getVerifyCodeCrypto(String sn, String mobile, int type, int countryCode, int encrypt) {
        request(mApiService.getMobileVerify2Crypto(sn, mobile, type, countryCode, encrypt), 1,
                response -> mView.onGetVerifyCodeSuccess(response));
    }

    public void rebindMobile(Map<String, Object> params) {
        request(mApiService.rebindMobile(params), 2, response -> mView.onRebindMobileSuccess(response));
    }

    public void rebindMobileCrypto(Map<String, Object> params) {
        request(mApiService.rebindMobileCrypto(params), 2, response -> mView.onRebindMobileSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
