/*
 * Binds a sectioned list of the user's comments. Header rows show the section's header text, and
 * content rows show the comment content taken from the wrapped entity t.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.MyCommentsSection;

import java.util.List;

public class MyCommentsSectionAdapter extends BaseSectionQuickAdapter<MyCommentsSection, BaseViewHolder> {

    /**
     * The row and header layouts come from the caller and must contain the comment and
     * comment_head views used below.
     */
    public MyCommentsSectionAdapter(int layoutResId, int sectionHeadResId, List data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MyCommentsSection item) {
        helper.setText(R.id.comment_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCommentsSection item) {
        helper.addOnClickListener(R.id.comment);

        helper.setText(R.id.comment, item.t.getContent());
    }
}
