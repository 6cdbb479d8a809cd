/*
 * Section item for a user's comments. Header rows and comment rows both keep a reference to the
 * parent DataBean, so any row can reach its group's data.
 */
package com.dralatro.rbmanager.mode.entity;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.dralatro.rbmanager.mode.response.MyCommentsResponse;

public class MyCommentsSection extends SectionEntity<MyCommentsResponse.DataBean.CommentsBean> {
    public MyCommentsResponse.DataBean dataBean;
    public MyCommentsSection(boolean isHeader, String header, MyCommentsResponse.DataBean dataBean) {
        super(isHeader, header);
        this.dataBean = dataBean;
    }
    /**
     * The comment becomes the row's content, and dataBean links the row back to the group it came
     * from.
     */
    public MyCommentsSection(MyCommentsResponse.DataBean.CommentsBean commentsBean, MyCommentsResponse.DataBean dataBean) {
        super(commentsBean);
        this.dataBean = dataBean;
    }
}
