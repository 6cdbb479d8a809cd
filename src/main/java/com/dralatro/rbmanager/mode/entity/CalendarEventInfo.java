/*
 * A LitePal-backed record of a calendar event: hour and mimute, a startTime long, a title and a
 * description. Extending LitePalSupport gives it save and query methods, with each private field
 * stored as a column; no value is checked, so any int or long is stored as given.
 */
package com.dralatro.rbmanager.mode.entity;

import org.litepal.crud.LitePalSupport;

public class CalendarEventInfo extends LitePalSupport {
    private int hour;
    private int mimute;
    private long startTime;
    private String description;
    private String title;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMimute() {
        return mimute;
    }

    public void setMimute(int mimute) {
        this.mimute = mimute;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
