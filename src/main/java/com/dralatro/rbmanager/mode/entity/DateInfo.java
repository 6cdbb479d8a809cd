/*
 * Pairs a date string with a selected flag; the date is fixed at construction, while setSelect can
 * change the flag later.
 */
package com.dralatro.rbmanager.mode.entity;

public class DateInfo {

    public DateInfo(String date, boolean select) {

        this.date = date;

        this.select = select;

    }

    private String date;
    private boolean select;

    public String getDate() {
        return date;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
