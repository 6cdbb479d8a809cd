package com.dralatro.rbmanager.mode.entity;

/**
 * Read state of one user message (readed 1 = read); kept in the local table.
 */
public class MessageItemBean {
    private Long id;
    private long msgId;
    private int readed;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getReaded() {
        return readed;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }
}
