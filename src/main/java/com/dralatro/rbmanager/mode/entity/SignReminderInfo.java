/*
 * Holds a reminder time as hour and mimute ints, the same time as a string, and a selected flag.
 * Each setter writes only its own field and never updates the others.
 */
package com.dralatro.rbmanager.mode.entity;

public class SignReminderInfo {
    private int hour;
    private int mimute;
    private String time;
    private boolean isSelect;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
