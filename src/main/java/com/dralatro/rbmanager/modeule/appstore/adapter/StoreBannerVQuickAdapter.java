/*
 * Binds each Banner of a banner row to its logo image and to a type badge chosen from
 * getRecommendTypes(). Every branch sets both the badge text and the background, including the
 * reset branch, so a recycled holder never keeps the badge of the banner it showed before.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public class StoreBannerVQuickAdapter extends BaseQuickAdapter<StoreResponse.Banner, BaseViewHolder> {

    public StoreBannerVQuickAdapter(List<StoreResponse.Banner> data) {
        super(R.layout.store_banner_v_quick_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreResponse.Banner item) {

        ImageView iv_image_id = holder.getView(R.id.iv_icon_id);
        // Uses getStoreOptions, the same options as the horizontal banner row, not the
        // getStoreBannerOptions used by the app item adapters.
        GlideUtil.load(mContext,item.getLogo(), iv_image_id,GlideUtil.getStoreOptions(mContext));

        // Each comparison below calls equalsIgnoreCase on getRecommendTypes(), so every banner
        // reaching this adapter needs a non-null type.
        TextView banner_type = holder.getView(R.id.banner_type);

        // Matching ignores case. "app" and "webapp" share one label and background, and any other
        // type clears the label and background of banner_type.
        if(item.getRecommendTypes().equalsIgnoreCase("app") || item.getRecommendTypes().equalsIgnoreCase("webapp"))
        {
            banner_type.setText("精选");
            banner_type.setBackgroundResource(R.drawable.store_app_icon);
        }
        else if(item.getRecommendTypes().equalsIgnoreCase("theme"))
        {
            banner_type.setText("专题");
            banner_type.setBackgroundResource(R.drawable.store_theme_icon);
        }
        else
        {
            banner_type.setText("");
            // Resource id 0 removes the background left over from an earlier bind.
            banner_type.setBackgroundResource(0);
        }

        // Logs the whole banner on every bind, using the TAG inherited from BaseQuickAdapter.
        LogCat.error(TAG,"banner = "+item);

    }
}
