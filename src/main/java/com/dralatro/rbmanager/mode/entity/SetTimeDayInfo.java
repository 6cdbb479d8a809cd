/*
 * Mutable holder for one day option in a time-setting list: its label, its index and whether it is
 * selected, defaulting to null, 0 and false.
 */
package com.dralatro.rbmanager.mode.entity;

public class SetTimeDayInfo {

    private String day;
    private int index;
    private boolean select;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay() {
        return day;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean getSelect() {
        return select;
    }
}
