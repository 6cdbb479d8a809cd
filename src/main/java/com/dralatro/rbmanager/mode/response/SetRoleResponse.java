/*
 * Keeps only the reply's errno, read-only; nothing else from the reply is held.
 */
package com.dralatro.rbmanager.mode.response;

public class SetRoleResponse {
    private int errno;

    public int getErrno() {
        return errno;
    }
}
