/*
 * Event holding one finish flag, set in the constructor and read back through getFinish or changed
 * by setFinish.
 */
package com.dralatro.rbmanager.mode.event;

public class ClearCacheFinishedEvent {

    private boolean isFinish;

    public ClearCacheFinishedEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean getFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
