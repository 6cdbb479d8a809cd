/*
 * Reply to a repair change, with only the int errno and ok fields.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class RepairChangeResponse {
    private int errno;
    private int ok;

    public int getErrno() {
        return errno;
    }

    public int getOk() {
        return ok;
    }
}
