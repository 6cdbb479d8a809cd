/*
 * One success callback with a SetTimeResponse, plus onError with an int error code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.SetTimeResponse;

public interface IMomOrderSettingView {

    void onSendSuccess(SetTimeResponse response);

    void onError(Throwable e, int errCode);

}
