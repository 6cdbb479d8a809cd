package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MyCollectResponse;
import com.dralatro.rbmanager.presenter.view.IMyCollectView;

import java.util.Map;

import rx.Subscriber;

/**
 * The account's collected articles.
 */
public class MyCollectPresenter extends BasePresenter<IMyCollectView> {

    public MyCollectPresenter(IMyCollectView view) {
        super(view);
    }

    public void getMyCollect(Map<String, Object> params) {
        addSubscription(mApiService.getMyCollect(params), new Subscriber<MyCollectResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(MyCollectResponse response) {
                mView.onGetMyCollectSuccess(response);
            }
        });
    }
}
