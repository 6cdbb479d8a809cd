/*
 * Holds only an error number, with a getter and no setter.
 */
package com.dralatro.rbmanager.mode.response;

public class UploadUseTimeResponse {
    private int errno;

    public int getErrno() {
        return errno;
    }
}
