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

    public int getErrno() {
        return errno;
    }

    public String getMobile() {
        return mobile;
    }

    public String getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }
}
