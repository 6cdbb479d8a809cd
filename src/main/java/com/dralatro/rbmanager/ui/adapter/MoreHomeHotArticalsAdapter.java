/*
 * Lists the home page's hot articles, showing each article's title and creation time exactly as
 * the response gives them; the adapter starts empty and receives its rows later.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.MoreHomeHotArticalsResponse;

public class MoreHomeHotArticalsAdapter extends BaseQuickAdapter<MoreHomeHotArticalsResponse.DataBean, BaseViewHolder> {

    public MoreHomeHotArticalsAdapter() {
        super(R.layout.list_item_more_home_hot_articals, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreHomeHotArticalsResponse.DataBean item) {
        helper.setText(R.id.artical_title, item.getTitle());
        helper.setText(R.id.artical_time, item.getCreated_at());
    }
}
