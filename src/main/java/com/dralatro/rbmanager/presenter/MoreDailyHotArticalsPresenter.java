/*
 * Requests one page of the daily hot articles through the inherited API service; the caller's
 * params are passed on as given, and the reply goes to the view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMoreDailyHotArticalsView;

import java.util.Map;

/**
 * Loads a page of the daily hot articles.
 */
public class MoreDailyHotArticalsPresenter extends BasePresenter<IMoreDailyHotArticalsView> {

    public MoreDailyHotArticalsPresenter(IMoreDailyHotArticalsView view) {
        super(view);
    }

    public void getMoreDailyHotArticals(Map<String, Object> params) {
        // With only one request, a failure goes to the view's one-argument onError, so no error
        // code is needed.
        request(mApiService.getMoreDailyHotArticals(params),
                response -> mView.onGetMoreDailyHotArticalsSuccess(response),
                e -> mView.onError(e));
    }
}
