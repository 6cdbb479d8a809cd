/*
 * Models a reply with errno, errmsg and a string named let, all read-only.
 */
package com.dralatro.rbmanager.mode.response;

public class SetAnswerStatusResponse {
    private String errmsg;
    private int errno;
    private String let;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getLet() {
        return let;
    }
}
