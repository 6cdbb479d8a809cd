/*
 * Multi-type adapter for the standard variant: each LiteProEntity's getType selects the provider
 * with the same viewType. It registers the simple provider (0), the advanced provider (1), the
 * white provider, and the plain switch provider (3).
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;

import java.util.List;

public class LiteProAdapter extends MultipleItemRvAdapter<LiteProEntity, BaseViewHolder> {

    public LiteProAdapter(List<LiteProEntity> data) {
        super(data);
        // Runs after super(data) so registerItemProvider's providers exist before binding starts.
        finishInitialize();
    }

    @Override
    protected int getViewType(LiteProEntity liteProEntity) {
        return liteProEntity.getType();
    }

    @Override
    public void registerItemProvider() {
        // Same layout of types as LiteDDProAdapter, but with the standard simple, advanced and
        // switch providers in place of the DD ones.
        mProviderDelegate.registerProvider(new LiteSimpleItemProvider());
        mProviderDelegate.registerProvider(new LiteAdvancedProvider());
        mProviderDelegate.registerProvider(new LiteWhiteProvider());
        mProviderDelegate.registerProvider(new LiteSwitchProvider());
    }
}
