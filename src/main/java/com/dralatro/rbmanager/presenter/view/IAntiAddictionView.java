/*
 * Callbacks delivering a time-setting response to a view, or an error.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.SetTimeResponse;

public interface IAntiAddictionView {

    void onGetAnswerListSuccess(SetTimeResponse setTimeResponse);

    void onError(Throwable e);
}
