/*
 * Callbacks for uploading a period file and loading explain text, each with its own success
 * method, plus a token-refresh result and one error method shared by both.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.ExplainResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.UploadPeriodFileResponse;

public interface IUploadPeriodFileView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetExplainSuccess(ExplainResponse response);

    void onUploadPeriodFileSuccess(UploadPeriodFileResponse response);

}
