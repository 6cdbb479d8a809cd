/*
 * Shows the user's collected items, each with a cover image loaded through the article options, a
 * title and a type icon.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.MyCollectResponse;
import com.dralatro.rbmanager.util.GlideUtil;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectResponse.DataBean, BaseViewHolder> {

    public MyCollectAdapter() {
        super(R.layout.list_item_my_collect_list_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectResponse.DataBean item) {
        ImageView newsCover = helper.getView(R.id.news_cover);
        // The article options are built from the image view's own context rather than from
        // mContext.
        GlideUtil.load(mContext, item.getCover_url(), newsCover, GlideUtil.getArticalOptions(newsCover.getContext()));
        helper.setText(R.id.news_title, item.getTitle());
        // Type 1 hides the type icon, while types 2 and 3 show it.
        if (item.getType() == 1) {
            helper.setVisible(R.id.type_icon, false);
        } else if (item.getType() == 2) {
            helper.setVisible(R.id.type_icon, true);
        } else if (item.getType() == 3) {
            helper.setVisible(R.id.type_icon, true);
        }
    }
}
