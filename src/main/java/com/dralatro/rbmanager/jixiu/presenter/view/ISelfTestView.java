/*
 * Callbacks for self-test data covering two loads, the self-test list and self-test damage, each
 * with its own success method, plus a token-refresh result and one shared error method.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDamageResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestListResponse;

public interface ISelfTestView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetSelfTestListSuccess(SelfTestListResponse response);

    void onGetSelfTestDamageSuccess(SelfTestDamageResponse response);
}
