/*
 * Callbacks for fetching an ExplainResponse: its success result, a token-refresh result, and an
 * error carrying the failure and an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface IExplainView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetExplainSuccess(ExplainResponse response);
}
