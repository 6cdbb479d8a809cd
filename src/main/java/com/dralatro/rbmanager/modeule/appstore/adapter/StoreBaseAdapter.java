/*
 * Top-level store list adapter that shows a list of Data sections and draws each one with one of
 * four item providers, chosen by the section's getType() value. Type 1 is a vertical app list,
 * type 2 a horizontal app row, and types 3 and 4 are banner rows. Each provider is registered as
 * an anonymous subclass whose callbacks forward to the four abstract methods here. A screen
 * therefore subclasses this adapter once to receive taps, install requests, banner taps and
 * show-more requests from every kind of section. Both banner kinds feed the same onBannerClick,
 * and both app kinds feed the same onItemClick and onItemInstall.
 */
package com.dralatro.rbmanager.modeule.appstore.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.modeule.appstore.model.StoreResponse;

import java.util.List;

public abstract class StoreBaseAdapter extends MultipleItemRvAdapter<StoreResponse.Data, BaseViewHolder> {

    /**
     * Kept here because the providers are created with this context during registration.
     */
    private Context mContext;

    public StoreBaseAdapter(Context mContext, List<StoreResponse.Data> list) {
        super(list);
        this.mContext = mContext;
        // Called only after mContext is assigned. finishInitialize leads to registerItemProvider,
        // which hands mContext to every provider, so calling it earlier would give them a null
        // context.
        finishInitialize();
    }

    @Override
    protected int getViewType(StoreResponse.Data data) {
        // The value must equal one provider's viewType(); for example, a Data with type 2 is drawn
        // by StoreItemHProvider.
        return data.getType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new StoreItemVProvider(mContext) {
            @Override
            public void onVItemClick(StoreResponse.Item item) {
                StoreBaseAdapter.this.onItemClick(item);
            }
            @Override
            public void onVItemInstall(StoreResponse.Item item) {
                StoreBaseAdapter.this.onItemInstall(item);
            }

            @Override
            public void onVItemMoreItems(String titleName, List<StoreResponse.Item> itemList) {
                StoreBaseAdapter.this.onItemMoreItems(titleName,itemList);
            }
        });
        // Only the vertical list provider has a show-more callback; the horizontal row reports
        // just clicks and installs.
        mProviderDelegate.registerProvider(new StoreItemHProvider(mContext) {
            @Override
            public void onHItemClick(StoreResponse.Item item) {
                StoreBaseAdapter.this.onItemClick(item);
            }
            @Override
            public void onHItemInstall(StoreResponse.Item item) {
                StoreBaseAdapter.this.onItemInstall(item);
            }
        });
        mProviderDelegate.registerProvider(new StoreBannerVProvider(mContext) {
            @Override
            public void onVBannerClick(StoreResponse.Banner banner) {
                StoreBaseAdapter.this.onBannerClick(banner);
            }
        });
        mProviderDelegate.registerProvider(new StoreBannerHProvider(mContext) {
            @Override
            public void onHBannerClick(StoreResponse.Banner banner) {
                StoreBaseAdapter.this.onBannerClick(banner);
            }
        });
    }

    public abstract void onItemClick(StoreResponse.Item item);

    public abstract void onItemInstall(StoreResponse.Item item);

    public abstract void onBannerClick(StoreResponse.Banner banner);

    /**
     * Receives the section title and its full item list, not the at most six items that the
     * vertical list displays.
     */
    public abstract void onItemMoreItems(String titleName, List<StoreResponse.Item> itemList);
}
