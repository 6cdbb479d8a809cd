/*
 * Event wrapping a single show-read flag, set by the constructor or setShowRead and read with
 * getIsShowRead.
 */
package com.dralatro.rbmanager.mode.event;

public class ShowReadEvent {

    private boolean isShowRead;

    public ShowReadEvent(boolean isShowRead) {
        this.isShowRead = isShowRead;
    }

    public void setShowRead(boolean isShowRead) {
        this.isShowRead = isShowRead;
    }

    public boolean getIsShowRead() {
        return isShowRead;
    }


}
