package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.ContentModel;

/**
 * A book's table of contents as one flat list. Entries without children can be picked: they show
 * the clickable indicator, and the picked one shows the select mark.
 */
public class ContentAdapter extends BaseQuickAdapter<ContentModel.children, BaseViewHolder> {

    public ContentAdapter() {
        super(R.layout.item_content_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContentModel.children item) {
        boolean leaf = item.getChildren() == null || item.getChildren().size() == 0;
        helper.setText(R.id.unit, item.getName());
        helper.setVisible(R.id.iv_clickable_indicator, leaf);
        helper.setImageResource(R.id.select, R.drawable.book_section_select_all_icon);
        helper.setVisible(R.id.select, item.isSele());
    }
}
