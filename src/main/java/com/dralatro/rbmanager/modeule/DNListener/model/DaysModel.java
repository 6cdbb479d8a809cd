package com.dralatro.rbmanager.modeule.DNListener.model;

/**
 * One weekday of a plan's repeat days: id 1..6 for Monday..Saturday, 0 for Sunday.
 */
public class DaysModel {
    private int id;
    private String name;
    private boolean sel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
