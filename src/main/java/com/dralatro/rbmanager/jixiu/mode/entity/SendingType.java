/*
 * Holds only a selected flag, first set by the constructor and changed later through setSelect.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

public class SendingType {
    private boolean isSelect;

    public SendingType(boolean isSelect){
        this.isSelect = isSelect;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
