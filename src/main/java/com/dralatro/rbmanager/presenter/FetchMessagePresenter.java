package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IFetchMessageView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * System messages and the user's own messages. Error types: 1 system messages, 2 user messages.
 */
public class FetchMessagePresenter extends BasePresenter<IFetchMessageView> {

    public FetchMessagePresenter(IFetchMessageView view) {
        super(view);
    }

    public void fetchMessage(Map<String, Object> params) {
        request(mApiService.fetchMessage(params), 1, response -> mView.onFetchMessageSuccess(response));
    }

    public void getUserMessage(Map<String, Object> params) {
        request(mApiService.getUserMessage(params), 2, response -> mView.onGetUserMessageSuccess(response));
    }

    /**
     * Runs one request: its reply goes to onNext, a failure goes to the view's onError with the
     * request's code.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> onNext) {
        request(observable, onNext, e -> mView.onError(e, code));
    }
}
