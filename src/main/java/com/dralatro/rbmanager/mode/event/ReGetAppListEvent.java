/*
 * Event with one reload flag; the getter is named isIsReload and the setter setIsReload.
 */
package com.dralatro.rbmanager.mode.event;

public class ReGetAppListEvent {

    private boolean isReload;


    public ReGetAppListEvent(boolean isReload) {
        this.isReload = isReload;
    }

    public boolean isIsReload() {
        return isReload;
    }

    public void setIsReload(boolean reload) {
        isReload = reload;
    }
}
