/*
 * Callbacks for listing third-party apps and deleting an app time entry. Both failures share
 * onError with an int code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.DeleteThirdAppResponse;
import com.dralatro.rbmanager.mode.response.ThirdPartAppResponse;

public interface IUninstallView {

    void onGetThirdPartAppSuccess(ThirdPartAppResponse response);

    void onError(Throwable e, int errCode);

    void onDeleteAppTimeSuccess(DeleteThirdAppResponse response);
}
