/*
 * Holds one mutable int message id, set by the constructor and changeable later through the
 * setter.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateUserMessageNoReadIconEvent {
    private int msgId;

    public UpdateUserMessageNoReadIconEvent(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgId() {
        return msgId;
    }
}
