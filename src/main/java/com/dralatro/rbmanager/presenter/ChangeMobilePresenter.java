package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ChangeMobileResponse;
import com.dralatro.rbmanager.presenter.view.IChangeMobileView;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Changes the account's mobile: SMS code to the new number, then the rebind. Error types: 1 verify code, 2 rebind.
 */
public class ChangeMobilePresenter extends BasePresenter<IChangeMobileView> {

    public ChangeMobilePresenter(IChangeMobileView view) {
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

    public void rebindMobile(Map<String, Object> params) {
        addSubscription(mApiService.rebindMobile(params), new Subscriber<ChangeMobileResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ChangeMobileResponse response) {
                mView.onRebindMobileSuccess(response);
            }
        });
    }

    public void rebindMobileCrypto(Map<String, Object> params) {
        addSubscription(mApiService.rebindMobileCrypto(params), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ResponseBody response) {
                mView.onRebindMobileSuccess(response);
            }
        });
    }
}
