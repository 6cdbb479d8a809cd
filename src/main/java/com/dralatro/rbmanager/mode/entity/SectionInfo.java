/*
 * Expandable list entry for one book section whose children are VideoInfo items. It reports item
 * type 0 and level 0, so all sections share one view type at the top level.
 */
package com.dralatro.rbmanager.mode.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dralatro.rbmanager.mode.response.BookSectionResponse;

public class SectionInfo extends AbstractExpandableItem<VideoInfo> implements MultiItemEntity {

    public BookSectionResponse.DataBean.SectionBean sectionBean;

    public SectionInfo(BookSectionResponse.DataBean.SectionBean sectionBean) {
        this.sectionBean = sectionBean;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
