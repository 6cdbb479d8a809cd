package com.dralatro.rbmanager.modeule.DNListener.model;

/**
 * One minute on the start-time wheel; the wheel shows the name ("05").
 */
public class MinuteModel {
    private int minute;
    private String name;

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
