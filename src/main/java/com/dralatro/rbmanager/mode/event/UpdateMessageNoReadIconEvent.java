/*
 * Event carrying a single message id, given to the constructor and changeable through setMsgId.
 */
package com.dralatro.rbmanager.mode.event;

public class UpdateMessageNoReadIconEvent {

    private int msgId;

    public UpdateMessageNoReadIconEvent(int msgId) {
        this.msgId = msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getMsgId() {
        return this.msgId;
    }
}
