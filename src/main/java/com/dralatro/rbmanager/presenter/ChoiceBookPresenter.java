package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.ChoiceBookListResponse;
import com.dralatro.rbmanager.presenter.view.IChoiceBookView;

import java.util.Map;

import rx.Subscriber;

/**
 * Loads the open courses of one subject.
 */
public class ChoiceBookPresenter extends BasePresenter<IChoiceBookView> {

    public ChoiceBookPresenter(IChoiceBookView view) {
        super(view);
    }

    public void getChoiceBookList(Map<String, Object> params) {
        addSubscription(mApiService.getChoiceBookList(params), new Subscriber<ChoiceBookListResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(ChoiceBookListResponse response) {
                mView.onGetSourceListSuccess(response);
            }
        });
    }
}
