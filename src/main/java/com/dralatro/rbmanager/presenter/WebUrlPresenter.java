package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.presenter.view.IWebUrlView;

import java.util.Map;

import rx.Subscriber;

/**
 * The addresses of the server's web pages (rules, reports, personal-information lists).
 */
public class WebUrlPresenter extends BasePresenter<IWebUrlView> {

    public WebUrlPresenter(IWebUrlView view) {
        super(view);
    }

    public void getWebUrl(Map<String, Object> params) {
        addSubscription(mApiService.getWebUrl(params), new Subscriber<WebUrlResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(WebUrlResponse response) {
                mView.onGetWebUrlSuccess(response);
            }
        });
    }
}
