/*
 * Holds one download-status option: an icon resource id, a description and a selection flag. All
 * three are set by the constructor and can be changed through setters.
 */
package com.dralatro.rbmanager.mode.entity;

public class DownloadStatusInfo {
    private int iconResId;
    private String description;
    private boolean isSelect;

    public DownloadStatusInfo(int iconResId, String description, boolean isSelect) {
        this.iconResId = iconResId;
        this.description = description;
        this.isSelect = isSelect;
    }

    public void setIconResId(int iconResId){
        this.iconResId = iconResId;
    }

    public int getIconResId(){
        return iconResId;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public String getDescription(){
        return description;
    }

    /**
     * Setting the flag here does not affect other options, so keeping a single selection up to
     * date falls to the caller.
     */
    public void setSelect(boolean isSelect){
        this.isSelect = isSelect;
    }

    public boolean getSelect(){
        return isSelect;
    }
}
