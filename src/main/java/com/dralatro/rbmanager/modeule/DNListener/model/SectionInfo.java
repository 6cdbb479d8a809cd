/*
 * Top-level expandable entry for a multi-type list adapter. It wraps one section bean, has
 * ChildrenInfo entries as children, and reports level 0 and view type 0.
 */
package com.dralatro.rbmanager.modeule.DNListener.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SectionInfo extends AbstractExpandableItem<ChildrenInfo> implements MultiItemEntity {


    public BookSectionsModel.DataBean.SectionsBean sectionsBean;
    public boolean isSelect; //选中数据



    /**
     * Only stores the given reference; no children are attached here, and isSelect starts false.
     */
    public SectionInfo(BookSectionsModel.DataBean.SectionsBean sectionsBean) {
        this.sectionsBean = sectionsBean;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
