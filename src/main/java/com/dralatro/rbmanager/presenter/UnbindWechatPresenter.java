package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IUnbindWechatView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Unbinds WeChat or CTDID from the account after an SMS code. Error types: 1 verify code, 2 unbind.
 */
public class UnbindWechatPresenter extends BasePresenter<IUnbindWechatView> {

    public UnbindWechatPresenter(IUnbindWechatView view) {
        super(view);
    }

    public void getVerifyCodeCrypto(String sn, String mobile, int type, int countryCode, int encrypt) {
        request(mApiService.getMobileVerify2Crypto(sn, mobile, type, countryCode, encrypt), 1,
                response -> mView.onGetVerifyCodeSuccess(response));
    }

    public void unbindWechat(Map<String, Object> params) {
        request(mApiService.unbindWechat(params), 2, response -> mView.onUnbindWechatSuccess(response));
    }

    public void unbindWechatCrypto(Map<String, Object> params) {
        request(mApiService.unbindWechatCrypto(params), 2, response -> mView.onUnbindWechatSuccess(response));
    }

    public void unbindCtdid(Map<String, Object> params) {
        request(mApiService.unbindCtdid(params), 2, response -> mView.onUnbindCtdidSuccess(response));
    }

    public void unbindCtdidCrypto(Map<String, Object> params) {
        request(mApiService.unbindCtdidCrypto(params), 2, response -> mView.onUnbindCtdidSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
