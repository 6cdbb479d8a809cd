/*
 * Event with a public int type; the no-argument constructor leaves it at 0, the same as passing 0.
 */
package com.dralatro.rbmanager.mode.event;

public class GetBindDeviceErrorEvent {

    public int type;

    public GetBindDeviceErrorEvent() {
    }

    public GetBindDeviceErrorEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
