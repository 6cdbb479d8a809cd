/*
 * Holds a browser reply: an errno/errmsg envelope around a list of BrowserBean entries.
 */
package com.dralatro.rbmanager.modeule.browser.model;

import java.util.List;

public class BrowserResponse {
    private List<com.dralatro.rbmanager.modeule.browser.model.BrowserBean> data;
    private String errmsg;
    private int errno;

    public List<com.dralatro.rbmanager.modeule.browser.model.BrowserBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }
}
