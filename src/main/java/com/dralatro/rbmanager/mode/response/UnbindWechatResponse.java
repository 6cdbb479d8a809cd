/*
 * Holds the error number, error message and status of an unbind reply. Each has a getter and a
 * setter, so callers can also fill one in themselves.
 */
package com.dralatro.rbmanager.mode.response;

public class UnbindWechatResponse {
    private String errmsg;
    private int errno;
    private int status;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
