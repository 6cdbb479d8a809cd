package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;
import com.dralatro.rbmanager.presenter.view.IMoreHomeHotArticalsView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads a page of the home page's hot articles.
 */
public class MoreHomeHotArticalsPresenter extends BasePresenter<IMoreHomeHotArticalsView> {

    public MoreHomeHotArticalsPresenter(IMoreHomeHotArticalsView view) {
        super(view);
    }

    public void getMoreHomeHotArticals(Map<String, Object> params) {
        addSubscription(mApiService.getMoreHomeHotArticals(params), new Subscriber<MoreHomeHotArticalsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(MoreHomeHotArticalsResponse response) {
                mView.onGetMoreHomeHotArticalsSuccess(response);
            }
        });
    }
}
