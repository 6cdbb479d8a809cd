/*
 * Section item for weekly app records that supports three row kinds: a header, a record entry, and
 * a title row carrying its own text.
 */
package com.dralatro.rbmanager.mode.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dralatro.rbmanager.mode.response.AppWeekRecordResponse;

public class AppRecordSection extends SectionEntity<AppWeekRecordResponse.DataBean.DateListBean.ListBean> {

    public String titleData;
    public boolean isTitleItem;
    public AppRecordSection(boolean isHeader, String header) {
        super(isHeader, header);
        isTitleItem = false;
    }

    public AppRecordSection(AppWeekRecordResponse.DataBean.DateListBean.ListBean listBean) {
        super(listBean);
        isTitleItem =false;
    }
    /**
     * Title rows pass false and a null header to the base class, so callers tell them apart from
     * entries only through isTitleItem; titleData holds their text.
     */
    public AppRecordSection(String titleData) {
        super(false,null);
        this.titleData=titleData;
        isTitleItem =true;

    }
}
