/*
 * Callbacks for changing a repair: the change result, a token-refresh result, and a shared error
 * method carrying the failure and an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RepairChangeResponse;

public interface IRepairChangeView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onRepairChangeSuccess(RepairChangeResponse response);
}
