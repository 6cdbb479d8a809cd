package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.UnbindCtdidResponse;
import com.dralatro.rbmanager.mode.response.UnbindWechatResponse;
import com.dralatro.rbmanager.presenter.view.IUnbindWechatView;

import java.util.Map;

import okhttp3.ResponseBody;
import rx.Subscriber;

/**
 * Unbinds WeChat or CTDID from the account after an SMS code. Error types: 1 verify code, 2 unbind.
 */
public class UnbindWechatPresenter extends BasePresenter<IUnbindWechatView> {

    public UnbindWechatPresenter(IUnbindWechatView view) {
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

    public void unbindWechat(Map<String, Object> params) {
        addSubscription(mApiService.unbindWechat(params), new Subscriber<UnbindWechatResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(UnbindWechatResponse response) {
                mView.onUnbindWechatSuccess(response);
            }
        });
    }

    public void unbindWechatCrypto(Map<String, Object> params) {
        addSubscription(mApiService.unbindWechatCrypto(params), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ResponseBody response) {
                mView.onUnbindWechatSuccess(response);
            }
        });
    }

    public void unbindCtdid(Map<String, Object> params) {
        addSubscription(mApiService.unbindCtdid(params), new Subscriber<UnbindCtdidResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(UnbindCtdidResponse response) {
                mView.onUnbindCtdidSuccess(response);
            }
        });
    }

    public void unbindCtdidCrypto(Map<String, Object> params) {
        addSubscription(mApiService.unbindCtdidCrypto(params), new Subscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(ResponseBody response) {
                mView.onUnbindCtdidSuccess(response);
            }
        });
    }
}
