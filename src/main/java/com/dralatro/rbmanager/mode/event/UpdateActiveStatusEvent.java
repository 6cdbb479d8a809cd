/*
 * Event carrying one int status, fixed at construction and read through getStatus.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateActiveStatusEvent {

    public UpdateActiveStatusEvent(int status) {

        this.status = status;

    }

    private int status;

    public int getStatus() {
        return status;
    }
}
