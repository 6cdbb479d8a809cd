/*
 * Callbacks for a view that lists answers, changes an answer's status, sets voice limits, loads a
 * question and updates video control. Each success hands back its own parsed response.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.SetAnswerStatusResponse;
import com.dralatro.rbmanager.modeule.homework.model.AskQusResponse;

public interface IAnswerView {

    /**
     * 获取回答列表成功
     *
     * @param answerListResponse
     */
    void onGetAnswerListSuccess(AnswerListResponse answerListResponse);

    void onError(Throwable e, int code);

    void onSetAnswerStatusSuccess(SetAnswerStatusResponse response);

    void onAskGetSuccess(AskQusResponse response);

    void onSetVoiceLimitsSuccess(SetAnswerStatusResponse response);

    /**
     * showError comes from the caller and is passed back alongside the response.
     */
    void onUpdateControlVideo(BaseApiResponse response, int showError);

}
