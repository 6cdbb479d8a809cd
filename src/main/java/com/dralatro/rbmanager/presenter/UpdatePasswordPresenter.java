/*
 * Sends the three password calls and routes each reply to a view callback chosen by a kind number.
 * Update and clear use the same API call, so only kind tells their replies apart. Every failure
 * reaches the same one-argument onError, whichever call it came from.
 */
package com.dralatro.rbmanager.presenter;

import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceBindSyncResponse;
import com.dralatro.rbmanager.presenter.view.IUpdatePasswordView;

import java.util.Map;

import rx.Observable;

/**
 * Sets, clears (an update with an empty new_pwd) and allows or forbids the tablet's parent password.
 */
public class UpdatePasswordPresenter extends BasePresenter<IUpdatePasswordView> {

    public UpdatePasswordPresenter(IUpdatePasswordView view) {
        super(view);
    }

    public void updatePassword(Map<String, Object> params) {
        request(mApiService.updatePassword(params), 0, 0);
    }

    public void clearPassword(Map<String, Object> params) {
        // Same API call as updatePassword; kind 1 only makes the reply go to
        // onClearPasswordSuccess instead.
        request(mApiService.updatePassword(params), 1, 0);
    }

    public void allowPassword(Map<String, Object> params, int allow) {
        // allow is handed back with the reply in onAllowPasswordSuccess; the other two calls pass
        // 0, which the dispatch never reads.
        request(mApiService.updateAllowPassword(params), 2, allow);
    }

    /** kind 0 update, 1 clear, 2 allow: which view callback gets the answer. */
    private void request(Observable<DeviceBindSyncResponse> call, int kind, int allow) {
        request(call, response -> {
            if (kind == 0) {
                mView.onUpdatePasswordSuccess(response);
            } else if (kind == 1) {
                mView.onClearPasswordSuccess(response);
            } else {
                mView.onAllowPasswordSuccess(response, allow);
            }
        }, e -> mView.onError(e));
    }
}
