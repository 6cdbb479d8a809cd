package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.UnregisterResponse;
import com.dralatro.rbmanager.presenter.view.IUnregisterView;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Cancels the account after an SMS code. Error types: 1 verify code, 2 unregister.
 */
public class UnregisterPresenter extends BasePresenter<IUnregisterView> {

    public UnregisterPresenter(IUnregisterView view) {
        super(view);
    }

    public void getVerifyCodeCrypto(String sn, String mobile, int type, int countryCode, int encrypt) {
        addSubscription(mApiService.getMobileVerify2Crypto(sn, mobile, type, countryCode, encrypt), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(ResponseBody response) {
                mView.onGetVerifyCodeSuccess(response);
            }
        });
    }

    public void mobileUnregister(Map<String, Object> params) {
        addSubscription(mApiService.mobileUnregister(params), new Subscriber<UnregisterResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(UnregisterResponse response) {
                mView.onUnregisterSuccess(response);
            }
        });
    }

    public void mobileUnregisterCrypto(Map<String, Object> params) {
        addSubscription(mApiService.mobileUnregisterCrypto(params), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ResponseBody response) {
                mView.onUnregisterSuccess(response);
            }
        });
    }
}
