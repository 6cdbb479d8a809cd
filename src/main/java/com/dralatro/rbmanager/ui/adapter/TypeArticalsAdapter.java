/*
 * Binds article summaries into a fixed row layout: a cover image loaded through GlideUtil, then
 * the title, view count and approve count. It starts with no data, and items are supplied later
 * through the base adapter.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.HotArticalsResponse;
import com.dralatro.rbmanager.util.GlideUtil;

public class TypeArticalsAdapter extends BaseQuickAdapter<HotArticalsResponse.DataBean,BaseViewHolder> {

    public TypeArticalsAdapter() {
        super(R.layout.home_list_item_layout,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotArticalsResponse.DataBean item) {
        ImageView imageView = helper.getView(R.id.news_cover);
        GlideUtil.load(mContext,item.getArticle_cover_url(),imageView, GlideUtil.getArticalOptions(imageView.getContext()));
        helper.setText(R.id.news_title,item.getArticle_title());
        // Concatenation yields a String, so the count is shown as text whatever its numeric type.
        // A bare int would select the setText overload that expects a string resource id.
        helper.setText(R.id.view_text,item.getView() + "");
        helper.setText(R.id.approve_text,item.getApprove() + "");
    }
}
