/*
 * Holds only an error number, readable and writable through its getter and setter.
 */
package com.dralatro.rbmanager.mode.response;

public class UnregisterResponse {
    private int errno;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }
}
