/*
 * Holds one selectable entry: an index and a selected flag. Both are set in the constructor and
 * can be changed later.
 */
package com.dralatro.rbmanager.jixiu.mode.entity;

public class AppraiseItem {
    private int index;
    private boolean isSelect;

    public AppraiseItem(int index, boolean isSelect){
        this.index = index;
        this.isSelect = isSelect;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Returns the flag from the constructor or from the latest setSelect call.
     */
    public boolean getSelect() {
        return isSelect;
    }
}
