/*
 * Models a reply that keeps only the errno value; no other part of the reply has a field here.
 */
package com.dralatro.rbmanager.mode.response;

public class SetRemarkResponse {
    private int errno;

    public int getErrno() {
        return errno;
    }
}
