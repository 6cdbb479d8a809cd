/*
 * Callbacks for loading token info, explain text and ban data, each with its own success method,
 * plus a token-refresh result and one shared error method.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.BanResponse;
import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.OauthTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface ITokenInfoView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    /**
     * Token info arrives as an OauthTokenResponse, through a path separate from the
     * RefreshTokenResponse callback above.
     */
    void onGetTokenInfoSuccess(OauthTokenResponse response);

    void onGetExplainSuccess(ExplainResponse response);

    void onGetBanSuccess(BanResponse response);
}
