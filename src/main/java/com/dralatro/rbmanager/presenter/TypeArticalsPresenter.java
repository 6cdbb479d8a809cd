package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.presenter.view.ITypeArticalsView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads a page of the articles of one type.
 */
public class TypeArticalsPresenter extends BasePresenter<ITypeArticalsView> {

    public TypeArticalsPresenter(ITypeArticalsView view) {
        super(view);
    }

    public void getTypeArticals(Map<String, Object> params) {
        addSubscription(mApiService.getTypeArticals(params), new Subscriber<HotArticalsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(HotArticalsResponse response) {
                mView.onGetTypeArticalsSuccess(response);
            }
        });
    }
}
