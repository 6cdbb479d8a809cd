/*
 * Reply that carries only the int errno and ok fields and no data.
 */
package com.dralatro.rbmanager.jixiu.mode.response;

public class SelfTestAppraiseResponse {
    private int errno;
    private int ok;

    public int getErrno() {
        return errno;
    }

    public int getOk() {
        return ok;
    }
}
