/*
 * Holds a single status value with a getter and a setter.
 */
package com.dralatro.rbmanager.mode.response;

public class UnbindCtdidResponse {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
