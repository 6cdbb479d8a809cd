/*
 * Holds a reply's error number, a string field named let, and a nested record carrying one page
 * text string, all read-only through getters.
 */
package com.dralatro.rbmanager.mode.response;

public class IdentityPageResponse {
    private IdentityPageResponse.DataBean data;
    private int errno;
    private String let;

    public IdentityPageResponse.DataBean getData() {
        return data;
    }

    public int getErrno() {
        return errno;
    }

    public String getLet() {
        return let;
    }

    public static class DataBean {
        private String page_text;

        public String getPage_text() {
            return page_text;
        }
    }
}
