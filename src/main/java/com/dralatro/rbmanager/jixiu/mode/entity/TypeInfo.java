/*
 * Pairs a type string with a selected flag. The string can be replaced later, and neither value is
 * checked, so null text is accepted.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

public class TypeInfo {
    private String typeString;
    private boolean isSelect;

    public TypeInfo(String typeString, boolean isSelect){
        this.typeString = typeString;
        this.isSelect = isSelect;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public boolean getSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
