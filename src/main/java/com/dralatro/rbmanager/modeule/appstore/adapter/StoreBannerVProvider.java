/*
 * Renders store sections of view type 3: a title over a horizontally scrolling row of banners
 * bound by StoreBannerVQuickAdapter, which adds a type label to each banner. Apart from the view
 * type, layout resource, inner adapter and callback name, the binding matches StoreBannerHProvider
 * step for step. A fresh inner adapter is built on each bind, and taps are forwarded to
 * onVBannerClick as the Banner at the tapped position.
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

public abstract class StoreBannerVProvider extends BaseItemProvider<StoreResponse.Data, BaseViewHolder> {

    public StoreBannerVProvider(Context context) {
        this.mContext = context;
    }

    @Override
    public int viewType() {
        // StoreBaseAdapter routes each Data whose getType() is 3 to this provider.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.store_banner_v_provider_layout;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StoreResponse.Data data, int i) {

        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // This inner list also scrolls horizontally, with the same layout manager setup as the
        // other banner row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        TextView titleTv = baseViewHolder.getView(R.id.tv_title_id);
        titleTv.setText(data.getTitle());

        // Rebuilding the adapter on each bind replaces any banners a recycled holder still showed.
        StoreBannerVQuickAdapter storeBannerVQuickAdapter = new StoreBannerVQuickAdapter(data.getBanners());
        recyclerView.setAdapter(storeBannerVQuickAdapter);
        storeBannerVQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onVBannerClick((StoreResponse.Banner) adapter.getData().get(position));
            }
        });
    }

    /**
     * StoreBaseAdapter implements this and sends it to the same onBannerClick as the other banner
     * row.
     */
    public abstract void onVBannerClick(StoreResponse.Banner banner);
}
