/*
 * Event with one update flag, given at construction and accessed through isIsUpdate and
 * setIsUpdate.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateBindDevicesEvent {

    private boolean isUpdate;

    public UpdateBindDevicesEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean update) {
        isUpdate = update;
    }
}
