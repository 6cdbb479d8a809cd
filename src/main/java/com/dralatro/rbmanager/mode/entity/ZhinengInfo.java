/*
 * Holds a date string, an int status and a selected flag. The date and status are fixed at
 * construction, and only the selected flag can change afterwards, through setSelect.
 */
package com.dralatro.rbmanager.mode.entity;

public class ZhinengInfo {

    public ZhinengInfo(String date, int status, boolean select) {

        this.date = date;

        this.status = status;

        this.select = select;

    }

    private String date;
    private boolean select;
    private int status;

    public String getDate() {
        return date;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStatus() {
        return status;
    }
}
