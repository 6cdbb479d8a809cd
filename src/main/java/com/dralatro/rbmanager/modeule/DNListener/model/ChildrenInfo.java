/*
 * Public, mutable row entry for a multi-type list adapter; it always reports view type 1 and sits
 * beneath SectionInfo.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ChildrenInfo implements MultiItemEntity {

    public long section_id;
    public int index;
    public String section_name;
    public boolean isSelect; //选中数据
    public boolean is_collected;

    @Override
    public int getItemType() {
        return 1;
    }
}
