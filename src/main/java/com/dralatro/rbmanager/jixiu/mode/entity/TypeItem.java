package com.dralatro.rbmanager.jixiu.mode.entity;

/** One choice of a row of choices (yes / no) with its selection state. */
public class TypeItem {
    private String title;
    private boolean isSelect;

    public TypeItem(String title, boolean isSelect) {
        this.title = title;
        this.isSelect = isSelect;
    }

    public String getTitle() {
        return title;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
