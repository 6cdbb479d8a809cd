package com.dralatro.rbmanager.mode.response;

/**
 * Reply of the endpoints that only report whether a request worked: errno 0 is success, errmsg
 * says why not.
 */
public class BaseApiResponse {

    private int errno;
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
