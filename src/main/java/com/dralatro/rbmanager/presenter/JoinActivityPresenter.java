package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.JoinActivityResponse;
import com.dralatro.rbmanager.mode.response.JoinHistoryResponse;
import com.dralatro.rbmanager.presenter.view.IJoinActivitylView;

import java.util.Map;

import okhttp3.RequestBody;
import rx.Subscriber;

/**
 * Loads the join history of an activity and joins it, with pictures or without: error code 1 the history, 2 the join.
 */
public class JoinActivityPresenter extends BasePresenter<IJoinActivitylView> {

    public JoinActivityPresenter(IJoinActivitylView view) {
        super(view);
    }

    public void getJoinHistory(Map<String, Object> params) {
        addSubscription(mApiService.getJoinHistory(params), new Subscriber<JoinHistoryResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(JoinHistoryResponse response) {
                mView.onGetJoinHistorySuccess(response);
            }
        });
    }

    public void joinActivity(Map<String, Object> params, Map<String, RequestBody> files) {
        addSubscription(mApiService.joinActivity(params, files), new Subscriber<JoinActivityResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(JoinActivityResponse response) {
                mView.onJoinActivitySuccess(response);
            }
        });
    }

    public void joinActivityNoMap(Map<String, Object> params) {
        addSubscription(mApiService.joinActivityNoMap(params), new Subscriber<JoinActivityResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(JoinActivityResponse response) {
                mView.onJoinActivitySuccess(response);
            }
        });
    }
}
