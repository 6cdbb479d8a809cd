/*
 * Receives ESignPresenter's replies: the signing page url, the signed list, and any failure.
 */
package com.dralatro.rbmanager.modeule.appstore.presenter;

import com.dralatro.rbmanager.mode.response.SignListResponse;
import com.dralatro.rbmanager.mode.response.SignUrlResponse;

/**
 * View of the download agreement's e-sign screens (ESignPresenter).
 */
public interface IESignView {

    void onGetSignUrlSuccess(SignUrlResponse signUrlResponse);

    void onGetSignListSuccess(SignListResponse signListResponse);

    /**
     * flag is 1 when the sign url request fails and 2 when the signed list request fails.
     */
    void onError(Throwable ex, int flag);
}
