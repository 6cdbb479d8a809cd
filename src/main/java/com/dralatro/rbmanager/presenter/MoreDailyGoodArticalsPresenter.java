package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;
import com.dralatro.rbmanager.presenter.view.IMoreDailyGoodArticalsView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads a page of the daily good articles.
 */
public class MoreDailyGoodArticalsPresenter extends BasePresenter<IMoreDailyGoodArticalsView> {

    public MoreDailyGoodArticalsPresenter(IMoreDailyGoodArticalsView view) {
        super(view);
    }

    public void getMoreDailyGoodArticals(Map<String, Object> params) {
        addSubscription(mApiService.getMoreDailyGoodArticals(params), new Subscriber<MoreHomeHotArticalsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(MoreHomeHotArticalsResponse response) {
                mView.onGetMoreDailyGoodArticalsSuccess(response);
            }
        });
    }
}
