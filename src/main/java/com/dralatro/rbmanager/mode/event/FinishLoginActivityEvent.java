/*
 * Event carrying one finish flag, given to the constructor and readable or replaceable through
 * getFinish and setFinish.
 */
package com.dralatro.rbmanager.mode.event;

public class FinishLoginActivityEvent {
    private boolean isFinish;

    public FinishLoginActivityEvent(boolean isFinish) {
        this.isFinish = isFinish;
    }

    public boolean getFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
