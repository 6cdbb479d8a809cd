/*
 * Renders store sections of view type 4: a title above a horizontally scrolling row of banner
 * logos. StoreBaseAdapter registers this provider and sends it each Data whose getType() is 4. On
 * every bind, convert builds a fresh StoreBannerHQuickAdapter from the section's banners. A tap on
 * a logo is passed to onHBannerClick as the Banner at that position, and the registering adapter
 * implements that method.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;

public abstract class StoreBannerHProvider extends BaseItemProvider<StoreResponse.Data, BaseViewHolder> {

    /**
     * Stores the context in the mContext field inherited from BaseItemProvider, which convert
     * needs to build the LinearLayoutManager.
     */
    public StoreBannerHProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        return 4;
    }

    @Override
    public int layout() {
        return R.layout.store_banner_h_provider_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StoreResponse.Data data, int i) {
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView titleTv = baseViewHolder.getView(R.id.tv_title_id);
        titleTv.setText(data.getTitle());

        // A new inner adapter is created on each bind, so a recycled holder never keeps showing
        // the banners of the section it held before.
        StoreBannerHQuickAdapter storeBannerHQuickAdapter = new StoreBannerHQuickAdapter(data.getBanners());
        recyclerView.setAdapter(storeBannerHQuickAdapter);
        storeBannerHQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the banner in the inner adapter's own list at the tapped position.
                onHBannerClick((StoreResponse.Banner) adapter.getData().get(position));
            }
        });
    }

    public abstract void onHBannerClick(StoreResponse.Banner banner);
}
