/*
 * Carries no data; receivers react to its class alone.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

public class CancelRepairEvent {
    public CancelRepairEvent() {
        //empty
    }
}
