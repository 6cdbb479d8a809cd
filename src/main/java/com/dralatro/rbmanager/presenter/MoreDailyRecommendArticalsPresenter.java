package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;
import com.dralatro.rbmanager.presenter.view.IMoreDailyRecommendArticalsView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads a page of the daily recommended articles.
 */
public class MoreDailyRecommendArticalsPresenter extends BasePresenter<IMoreDailyRecommendArticalsView> {

    public MoreDailyRecommendArticalsPresenter(IMoreDailyRecommendArticalsView view) {
        super(view);
    }

    public void getMoreDailyRecommendArticals(Map<String, Object> params) {
        addSubscription(mApiService.getMoreDailyRecommendArticals(params), new Subscriber<MoreHomeHotArticalsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(MoreHomeHotArticalsResponse response) {
                mView.onGetMoreDailyRecommendArticalsSuccess(response);
            }
        });
    }
}
