/*
 * Holds one date entry for a list: the stored date, the text shown for it, and a selection flag
 * that setSelect can change after construction.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.model;

public class DateBean {

    private String date;//日期
    private String showDate;//显示的日期
    /**
     * Selection state, read through getSelect rather than an isSelect getter.
     */
    private boolean isSelect;

    public DateBean(String date, String showDate, boolean isSelect) {
        this.date = date;
        this.showDate = showDate;
        this.isSelect = isSelect;
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

}
