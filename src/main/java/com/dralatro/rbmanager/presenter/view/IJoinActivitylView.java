/*
 * Callbacks for signing up to an activity and reading sign-up history. Each success has its own
 * response type, and failures arrive with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.JoinActivityResponse;
import com.dralatro.rbmanager.mode.response.JoinHistoryResponse;

public interface IJoinActivitylView {

    /**
     * 报名活动成功
     *
     * @param joinActivityResponse
     */
    void onJoinActivitySuccess(JoinActivityResponse joinActivityResponse);

    void onGetJoinHistorySuccess(JoinHistoryResponse joinHistoryResponse);

    void onError(Throwable e, int code);
}
