package com.dralatro.rbmanager.AppMarketControl.event;

/**
 * Posted by the record button: id 1 ready, 2 start, 3 stop, 4 too short, 5 play, 6 stop playing.
 */
public class RecordPressEvent {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
