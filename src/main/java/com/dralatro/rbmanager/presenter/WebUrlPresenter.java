package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IWebUrlView;

import java.util.Map;

/**
 * The addresses of the server's web pages (rules, reports, personal-information lists).
 */
public class WebUrlPresenter extends BasePresenter<IWebUrlView> {

    public WebUrlPresenter(IWebUrlView view) {
        super(view);
    }

    public void getWebUrl(Map<String, Object> params) {
        request(mApiService.getWebUrl(params), response -> mView.onGetWebUrlSuccess(response), e -> mView.onError(e));
    }
}
