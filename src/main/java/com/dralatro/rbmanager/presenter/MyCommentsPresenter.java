package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MyCommentsResponse;
import com.dralatro.rbmanager.presenter.view.IMyCommentsView;

import java.util.Map;

import rx.Subscriber;

/**
 * The account's comments.
 */
public class MyCommentsPresenter extends BasePresenter<IMyCommentsView> {

    public MyCommentsPresenter(IMyCommentsView view) {
        super(view);
    }

    public void getMyComments(Map<String, Object> params) {
        addSubscription(mApiService.getMyComments(params), new Subscriber<MyCommentsResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(MyCommentsResponse response) {
                mView.onGetMyCommentsSuccess(response);
            }
        });
    }
}
