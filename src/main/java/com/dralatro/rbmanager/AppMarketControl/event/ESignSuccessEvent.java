/*
 * Empty marker event type; receivers can tell it apart only by its class.
 */
package com.dralatro.rbmanager.AppMarketControl.event;

public class ESignSuccessEvent {
    public ESignSuccessEvent() {
    }
}
