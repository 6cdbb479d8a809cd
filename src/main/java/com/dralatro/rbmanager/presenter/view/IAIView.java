/*
 * Callbacks a view implements to receive the answer to a consulting question, or the error
 * instead.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.AIResponse;

public interface IAIView {

    /**
     * 获取问题答案咨询成功；
     *
     * @param response
     */
    void onGetAISuccess(AIResponse response);


    void onError(Throwable e);
}
