/*
 * Callbacks for loading machine categories: the category result, a token-refresh result, and a
 * shared error method carrying the failure and an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.MachineCategoryResponse;
import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;

public interface IMachineCategoryView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onGetMachineCategorySuccess(MachineCategoryResponse response);
}
