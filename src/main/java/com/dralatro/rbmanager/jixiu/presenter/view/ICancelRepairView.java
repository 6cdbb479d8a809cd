/*
 * Callbacks for cancelling a repair: the cancel result, a token-refresh result, and a shared error
 * path that carries the failure and an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.CancelRepairResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface ICancelRepairView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onCancelRepairSuccess(CancelRepairResponse response);
}
