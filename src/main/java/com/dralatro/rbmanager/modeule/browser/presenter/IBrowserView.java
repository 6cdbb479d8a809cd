/*
 * BrowserPresenter calls back into its view through these methods: one success callback for each
 * API call, plus a shared error callback.
 */
package com.dralatro.rbmanager.modeule.browser.presenter;

import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.modeule.browser.model.BrowserResponse;

public interface IBrowserView {
    void onGetApplySuccess(BrowserResponse browserResponse);
    void onGetHistorySuccess(BrowserResponse browserResponse);
    void onGetWhiteListSuccess(BrowserResponse browserResponse);
    void onAddWhiteSuccess(BaseApiResponse response);
    void onDeleteWhiteSuccess(BaseApiResponse response);
    void onHandleApplySuccess(BaseApiResponse response);
    /**
     * optionCode is the 1, 2 or 3 that BrowserPresenter assigns to each request.
     */
    void onError(Throwable e, int optionCode);
}
