package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * Posted by RecordingService: id 2 "rec_start" when recording starts, id 1 "play_end" when playback ends.
 */
public class RecordEvent {
    private int id;
    private String msg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "RecordEvent{id=" + id + ", msg='" + msg + "'}";
    }
}
