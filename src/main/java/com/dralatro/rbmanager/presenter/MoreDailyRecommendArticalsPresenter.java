/*
 * Requests one page of the daily recommended articles through the inherited API service; the
 * caller's params are passed on as given, and the reply goes to the view's callback.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IMoreDailyRecommendArticalsView;

import java.util.Map;

/**
 * Loads a page of the daily recommended articles.
 */
public class MoreDailyRecommendArticalsPresenter extends BasePresenter<IMoreDailyRecommendArticalsView> {

    public MoreDailyRecommendArticalsPresenter(IMoreDailyRecommendArticalsView view) {
        super(view);
    }

    public void getMoreDailyRecommendArticals(Map<String, Object> params) {
        // With only one request, a failure goes to the view's one-argument onError, so no error
        // code is needed.
        request(mApiService.getMoreDailyRecommendArticals(params),
                response -> mView.onGetMoreDailyRecommendArticalsSuccess(response),
                e -> mView.onError(e));
    }
}
