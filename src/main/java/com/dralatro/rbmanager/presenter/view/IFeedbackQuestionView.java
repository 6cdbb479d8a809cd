/*
 * Callbacks that pass the list of feedback questions to a view, or the throwable raised while
 * loading it.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.FeedbackQuestionResponse;

public interface IFeedbackQuestionView {

    /**
     * 获取问题列表成功
     *
     * @param feedbackQuestionResponse
     */
    void onFeedbackQuestionSuccess(FeedbackQuestionResponse feedbackQuestionResponse);

    void onError(Throwable e);
}
