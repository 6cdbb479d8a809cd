/*
 * Event with one flag, isUpdateEnd, passed to the constructor and read by getIsUpdateEnd;
 * declaring the constructor before the field is legal in Java.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateMySimpleInfoEvent {

    public UpdateMySimpleInfoEvent(boolean isUpdateEnd) {
        this.isUpdateEnd = isUpdateEnd;
    }

    /*表示是否更新结束*/
    private boolean isUpdateEnd;

    public boolean getIsUpdateEnd() {
        return isUpdateEnd;
    }

    public void setIsUpdateEnd(boolean mIsUpdateEnd) {
        this.isUpdateEnd = mIsUpdateEnd;
    }
}
