/*
 * Each public method sends one request and tags it with a fixed code. The private request wrapper
 * checks that the view is still attached before any success or error callback, so a reply arriving
 * after the view is gone is dropped. It also prints the stack trace of every failure.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.presenter.view.IAnswerView;

import java.util.Map;

import rx.Observable;
import rx.functions.Action1;

/**
 * Answer control of a device: its answer apps, their status, the voice limit and the homework-video switch.
 * Failures reach the view with 1 (list), 2 (status), 3 (voice limit), 4 (question settings), 5 (video switch).
 */
public class AnswerPresenter extends BasePresenter<IAnswerView> {

    public AnswerPresenter(IAnswerView view) {
        super(view);
    }

    public void getAnswerList(Map<String, Object> params) {
        request(mApiService.answerList(params), 1, r -> mView.onGetAnswerListSuccess(r));
    }

    public void setAnswerStatus(Map<String, Object> params) {
        request(mApiService.setAnswerStatus(params), 2, r -> mView.onSetAnswerStatusSuccess(r));
    }

    public void setVoiceLimits(Map<String, Object> params) {
        request(mApiService.setVoiceLimits(params), 3, r -> mView.onSetVoiceLimitsSuccess(r));
    }

    public void get_question_list(Map<String, Object> params) {
        request(mApiService.get_question_list(params), 4, r -> mView.onAskGetSuccess(r));
    }

    /**
     * controlVideo is passed back to the view with the reply, so the view learns which value this
     * request set.
     */
    public void update_control_video(Map<String, Object> params, final int controlVideo) {
        request(mApiService.update_control_video(params), 5, r -> mView.onUpdateControlVideo(r, controlVideo));
    }

    /**
     * Adds the view null checks and the stack-trace print around the base request.
     */
    private <T> void request(Observable<T> observable, final int code, final Action1<T> next) {
        request(observable, response -> {
            // mView is read when the reply arrives, not when the request was sent.
            if (mView != null) next.call(response);
        }, e -> {
            e.printStackTrace();
            if (mView != null) mView.onError(e, code);
        });
    }
}
