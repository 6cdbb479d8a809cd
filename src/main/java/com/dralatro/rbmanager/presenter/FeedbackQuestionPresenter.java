package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.FeedbackQuestionResponse;
import com.dralatro.rbmanager.presenter.view.IFeedbackQuestionView;

import java.util.Map;

import rx.Subscriber;

/**
 * Sends a feedback question.
 */
public class FeedbackQuestionPresenter extends BasePresenter<IFeedbackQuestionView> {

    public FeedbackQuestionPresenter(IFeedbackQuestionView view) {
        super(view);
    }

    public void feedbackQuestion(Map<String, Object> params) {
        addSubscription(mApiService.feedbackQuestion(params), new Subscriber<FeedbackQuestionResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onNext(FeedbackQuestionResponse response) {
                mView.onFeedbackQuestionSuccess(response);
            }
        });
    }
}
