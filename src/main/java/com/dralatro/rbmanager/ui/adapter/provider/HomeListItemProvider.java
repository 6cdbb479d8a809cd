/*
 * Binds one hot-article entry for view type 4, loading its cover through Glide and showing its
 * title, view count and approve count.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.HomeMultipleEntity;
import com.dralatro.rbmanager.util.GlideUtil;

/**
 * 自定义一个 item 布局
 */
public class HomeListItemProvider extends BaseItemProvider<HomeMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 4;
    }
    @Override
    public int layout() {
        return R.layout.home_list_item_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeMultipleEntity data, int position) {
        // Each entity of this view type needs a hotDataBean, because its fields are read without a
        // null check.
        ImageView newsCover =  holder.getView(R.id.news_cover);
        //设置数据
        GlideUtil.load(mContext, data.hotDataBean.getArticle_cover_url(), newsCover,
                GlideUtil.getArticalOptions(newsCover.getContext()));
        holder.setText(R.id.news_title, data.hotDataBean.getArticle_title());
        // Concatenating with "" turns each count into a String, so the text overload of setText is
        // used.
        holder.setText(R.id.view_text, "" + data.hotDataBean.getView());
        holder.setText(R.id.approve_text, "" + data.hotDataBean.getApprove());
    }
}
