/*
 * Callbacks for loading repair history: the history result, a token-refresh result, and a shared
 * error method carrying the failure and an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.HistoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface IRepairHistoryView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetRepairHistorySuccess(HistoryResponse response);

}
