/*
 * Carries no data; only its class tells it apart.
 */
package com.dralatro.rbmanager.jixiu.mode.event;

public class FinishRepairDetailEvent {

    public FinishRepairDetailEvent() {
        //empty
    }
}
