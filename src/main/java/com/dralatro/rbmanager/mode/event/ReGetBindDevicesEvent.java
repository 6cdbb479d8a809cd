/*
 * Event with one reload flag, the same shape and accessor names as ReGetAppListEvent.
 */
package com.dralatro.rbmanager.mode.event;

public class ReGetBindDevicesEvent {

    private boolean isReload;

    public ReGetBindDevicesEvent(boolean isReload) {
        this.isReload = isReload;
    }

    public boolean isIsReload() {
        return isReload;
    }

    public void setIsReload(boolean reload) {
        isReload = reload;
    }
}
