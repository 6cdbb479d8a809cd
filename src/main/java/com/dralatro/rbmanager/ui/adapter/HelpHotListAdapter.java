/*
 * Shows each hot help entry as a row holding its question text. It is constructed without data, so
 * items are supplied later through the base adapter.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.HelpHotListResponse;

public class HelpHotListAdapter extends BaseQuickAdapter<HelpHotListResponse.DataBean,BaseViewHolder> {

    public HelpHotListAdapter() {
        super(R.layout.list_item_help_hot_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpHotListResponse.DataBean item) {
        helper.setText(R.id.title,item.getQuestion());
    }


}
