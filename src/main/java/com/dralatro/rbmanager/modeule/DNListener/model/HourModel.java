package com.dralatro.rbmanager.modeule.DNListener.model;

/**
 * One hour on the start-time wheel; the wheel shows the name ("07").
 */
public class HourModel {
    private int hour;
    private String name;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
