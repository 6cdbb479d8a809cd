/*
 * Status reply that also returns a printer_no string, handed back unchanged and null if absent.
 */
package com.dralatro.rbmanager.mode.response;

public class DeviceBindSyncResponse {
    private String errmsg;
    private int errno;
    private String printer_no;

    public String getErrmsg() {
        return errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getPrinter_no() {
        return printer_no;
    }
}
