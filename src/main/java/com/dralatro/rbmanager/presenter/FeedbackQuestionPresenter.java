/*
 * Posts the caller's feedback map; the server reply goes to onFeedbackQuestionSuccess and a
 * failure to the view's one-argument onError, as this presenter makes a single kind of request.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IFeedbackQuestionView;

import java.util.Map;

/**
 * Sends a feedback question.
 */
public class FeedbackQuestionPresenter extends BasePresenter<IFeedbackQuestionView> {

    public FeedbackQuestionPresenter(IFeedbackQuestionView view) {
        super(view);
    }

    public void feedbackQuestion(Map<String, Object> params) {
        request(mApiService.feedbackQuestion(params), response -> mView.onFeedbackQuestionSuccess(response),
                e -> mView.onError(e));
    }
}
