/*
 * Callbacks for searching machines: the search result, a token-refresh result, and a shared error
 * method carrying the failure and an int request code.
 */
package com.dralatro.rbmanager.jixiu.presenter.view;

import com.dralatro.rbmanager.jixiu.mode.response.RefreshTokenResponse;
import com.dralatro.rbmanager.jixiu.mode.response.SearchMachineResponse;

public interface ISearchMachineView {

    void onError(Throwable e, int requestCode);

    void onRefreshTokenSuccess(RefreshTokenResponse response);

    void onSearchMachineSuccess(SearchMachineResponse response);
}
