/*
 * Callbacks for a self-test detail covering two operations, loading the detail and submitting a
 * self-test appraisal, each with its own success method, plus a token-refresh result and one
 * shared error method.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestAppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SelfTestDetailResponse;

public interface ISelfTestDetailView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetSelfTestDetailSuccess(SelfTestDetailResponse response);

    void onSelfTestAppraiseSuccess(SelfTestAppraiseResponse response);
}
