/*
 * Callbacks an implementer receives for an appraisal request: the appraisal result, a
 * token-refresh result, or an error with an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.AppraiseResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface IAppraiseView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onAppraiseSuccess(AppraiseResponse response);
}
