/*
 * Plain row with public fields: an index, an icon resource, a title, tip text and a flag for
 * showing a bind button.
 */
package com.dralatro.rbmanager.mode.entity;

public class MineEntity {
    public int index;
    public int iconResId;
    public String titleName;
    public String tipText;
    public boolean isShowBtnBind;
}
