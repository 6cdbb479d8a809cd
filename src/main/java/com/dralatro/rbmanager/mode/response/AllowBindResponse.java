package com.dralatro.rbmanager.mode.response;

public class AllowBindResponse {
    private int errno;

    public int getErrno() {
        return errno;
    }
}
