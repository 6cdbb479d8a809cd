/*
 * Reply to a file upload whose data is a single string rather than an object, beside errno, msg
 * and ok.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class UploadPeriodFileResponse {
    private String data;
    private int errno;
    private String msg;
    private int ok;

    public String getData() {
        return data;
    }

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
