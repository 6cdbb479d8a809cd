/*
 * Holds only an error number and a message, each readable through a getter.
 */
package com.dralatro.rbmanager.mode.response;

public class AllowBindResponse {
    private String errmsg;
    private int errno;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }
}
