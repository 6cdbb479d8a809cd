/*
 * Carries just the three status values errno, msg and ok, which no code here can set.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class AppraiseResponse {
    private int errno;
    private String msg;
    private int ok;

    public int getErrno() {
        return errno;
    }

    public String getMsg() {
        return msg;
    }

    public int getOk() {
        return ok;
    }
}
