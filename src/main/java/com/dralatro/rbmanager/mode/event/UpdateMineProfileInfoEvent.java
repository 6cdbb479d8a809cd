/*
 * Event with one update flag, set by the constructor or setUpdate and read through getIsUpdate.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateMineProfileInfoEvent {

    private boolean isUpdate;

    public UpdateMineProfileInfoEvent(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean getIsUpdate() {
        return isUpdate;
    }
}
