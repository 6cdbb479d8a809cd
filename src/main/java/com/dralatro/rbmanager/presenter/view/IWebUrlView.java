/*
 * Delivers a WebUrlResponse on success, and onError carries no error code.
 */
package com.dralatro.rbmanager.presenter.view;

import com.dralatro.rbmanager.mode.response.WebUrlResponse;

public interface IWebUrlView {
    /**
     * 获取网址
     * @param webUrlResponse 网址
     */
    void onGetWebUrlSuccess(WebUrlResponse webUrlResponse);
    void onError(Throwable e);
}
