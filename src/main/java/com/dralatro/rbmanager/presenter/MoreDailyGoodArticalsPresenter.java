/*
 * Requests one page of the daily good articles through the inherited API service; the caller's
 * params are passed on as given, and the reply goes to the view.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMoreDailyGoodArticalsView;

import java.util.Map;

/**
 * Loads a page of the daily good articles.
 */
public class MoreDailyGoodArticalsPresenter extends BasePresenter<IMoreDailyGoodArticalsView> {

    public MoreDailyGoodArticalsPresenter(IMoreDailyGoodArticalsView view) {
        super(view);
    }

    public void getMoreDailyGoodArticals(Map<String, Object> params) {
        // With only one request, a failure goes to the view's one-argument onError, so no error
        // code is needed.
        request(mApiService.getMoreDailyGoodArticals(params),
                response -> mView.onGetMoreDailyGoodArticalsSuccess(response),
                e -> mView.onError(e));
    }
}
