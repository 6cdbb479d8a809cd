/*
 * Holds a reply's error message, error number and status number, readable through getters only.
 */
package com.dralatro.rbmanager.mode.response;

public class JoinActivityResponse {
    private String errmsg;
    private int errno;
    private int status;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public int getStatus() {
        return status;
    }
}
