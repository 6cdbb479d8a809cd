package com.dralatro.rbmanager.modeule.appstore.model;

/**
 * One ranking of the store's rank page: its title and whether it is the selected one.
 */
public class StoreRank {
    private String item;
    private boolean sel;

    public StoreRank(String item, boolean sel) {
        this.item = item;
        this.sel = sel;
    }

    public String getItem() {
        return item;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
