package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;
import com.dralatro.rbmanager.presenter.view.IMoreDailyHotArticalsView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads a page of the daily hot articles.
 */
public class MoreDailyHotArticalsPresenter extends BasePresenter<IMoreDailyHotArticalsView> {

    public MoreDailyHotArticalsPresenter(IMoreDailyHotArticalsView view) {
        super(view);
    }

    public void getMoreDailyHotArticals(Map<String, Object> params) {
        addSubscription(mApiService.getMoreDailyHotArticals(params), new Subscriber<MoreHomeHotArticalsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(MoreHomeHotArticalsResponse response) {
                mView.onGetMoreDailyHotArticalsSuccess(response);
            }
        });
    }
}
