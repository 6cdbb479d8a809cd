/*
 * Holds errno/errmsg plus mobile, status and username strings, each with a getter and a setter, so
 * an instance can be filled in by hand as well as read.
 */
package com.dralatro.rbmanager.mode.response;

public class ChangeMobileResponse {
    private String errmsg;
    private int errno;
    private String mobile;
    private String status;
    private String username;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
