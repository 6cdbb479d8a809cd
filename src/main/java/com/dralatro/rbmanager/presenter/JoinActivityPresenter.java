package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IJoinActivitylView;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the join history of an activity and joins it, with pictures or without: error code 1 the history, 2 the join.
 */
public class JoinActivityPresenter extends BasePresenter<IJoinActivitylView> {

    public JoinActivityPresenter(IJoinActivitylView view) {
        super(view);
    }

    public void getJoinHistory(Map<String, Object> params) {
        request(mApiService.getJoinHistory(params), 1, response -> mView.onGetJoinHistorySuccess(response));
    }

    public void joinActivity(Map<String, Object> params, Map<String, RequestBody> files) {
        request(mApiService.joinActivity(params, files), 2, response -> mView.onJoinActivitySuccess(response));
    }

    public void joinActivityNoMap(Map<String, Object> params) {
        request(mApiService.joinActivityNoMap(params), 2, response -> mView.onJoinActivitySuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
