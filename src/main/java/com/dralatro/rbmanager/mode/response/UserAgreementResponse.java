/*
 * Holds agreement content text with an error number and message, each readable only through
 * getters.
 */
package com.dralatro.rbmanager.mode.response;

public class UserAgreementResponse {
    private String content;
    private String errmsg;
    private int errno;

    public String getContent() {
        return content;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }
}
