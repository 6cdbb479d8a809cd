/*
 * Binds each Banner in a horizontal banner row to a single image, loading its logo through
 * GlideUtil with the store image options. StoreBannerHProvider creates one of these on every bind
 * and handles the taps.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class StoreBannerHQuickAdapter extends BaseQuickAdapter<StoreResponse.Banner, BaseViewHolder> {

    public StoreBannerHQuickAdapter(List<StoreResponse.Banner> data) {
        super(R.layout.store_banner_h_quick_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreResponse.Banner item) {
        ImageView iv_image_id = holder.getView(R.id.iv_icon_id);
        // Only the logo is bound here; the item click listener is attached by the provider.
        GlideUtil.load(mContext,item.getLogo(), iv_image_id,GlideUtil.getStoreOptions(mContext));
    }
}
