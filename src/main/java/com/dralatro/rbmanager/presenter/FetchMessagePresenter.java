package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.mode.response.UserMessageResponse;
import com.dralatro.rbmanager.presenter.view.IFetchMessageView;

import java.util.Map;

import rx.Subscriber;

/**
 * System messages and the user's own messages. Error types: 1 system messages, 2 user messages.
 */
public class FetchMessagePresenter extends BasePresenter<IFetchMessageView> {

    public FetchMessagePresenter(IFetchMessageView view) {
        super(view);
    }

    public void fetchMessage(Map<String, Object> params) {
        addSubscription(mApiService.fetchMessage(params), new Subscriber<FetchMessageResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 1);
            }

            @Override
            public void onNext(FetchMessageResponse response) {
                mView.onFetchMessageSuccess(response);
            }
        });
    }

    public void getUserMessage(Map<String, Object> params) {
        addSubscription(mApiService.getUserMessage(params), new Subscriber<UserMessageResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e, 2);
            }

            @Override
            public void onNext(UserMessageResponse response) {
                mView.onGetUserMessageSuccess(response);
            }
        });
    }
}
