/*
 * Carries no data; its class alone is the signal.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

public class UpdatePayInfoEvent {

    public UpdatePayInfoEvent() {
        //empty
    }
}
