/*
 * Requests one page of the home page's hot articles through the inherited API service; the
 * caller's params are passed on as given, and the reply goes to the view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMoreHomeHotArticalsView;

import java.util.Map;

/**
 * Loads a page of the home page's hot articles.
 */
public class MoreHomeHotArticalsPresenter extends BasePresenter<IMoreHomeHotArticalsView> {

    public MoreHomeHotArticalsPresenter(IMoreHomeHotArticalsView view) {
        super(view);
    }

    public void getMoreHomeHotArticals(Map<String, Object> params) {
        // With only one request, a failure goes to the view's one-argument onError, so no error
        // code is needed.
        request(mApiService.getMoreHomeHotArticals(params), response -> mView.onGetMoreHomeHotArticalsSuccess(response),
                e -> mView.onError(e));
    }
}
