/*
 * Read-only result code, message and status; status is a String here, not an int.
 */
package com.dralatro.rbmanager.AppMarketControl.Model;

public class ReqInsStatusModel {
    private String errmsg;
    private int errno;
    private String status;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getStatus() {
        return status;
    }
}
