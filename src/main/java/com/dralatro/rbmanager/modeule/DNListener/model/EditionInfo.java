/*
 * Holds one edition name together with a selection flag that starts false; setSelect and isSelect
 * read and write that flag.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

public class EditionInfo {
    private String editionName;
    private boolean isSelect;


    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
