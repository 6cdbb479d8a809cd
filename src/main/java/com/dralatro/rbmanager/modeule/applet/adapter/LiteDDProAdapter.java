/*
 * Multi-type adapter for the DD variant: each LiteProEntity's getType picks the provider whose
 * viewType matches. It registers the DD simple provider (0), the DD advanced provider (1), the
 * white provider, and the DD web switch provider, which inherits type 3.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;

import java.util.List;

public class LiteDDProAdapter extends MultipleItemRvAdapter<LiteProEntity, BaseViewHolder> {

    public LiteDDProAdapter(List<LiteProEntity> data) {
        super(data);
        // Called in the constructor so the providers from registerItemProvider are in place before
        // any row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(LiteProEntity liteProEntity) {
        return liteProEntity.getType();
    }

    @Override
    public void registerItemProvider() {
        // Two providers returning the same viewType would collide, so each type has one provider
        // here.
        mProviderDelegate.registerProvider(new LiteDDSimpleItemProvider());
        mProviderDelegate.registerProvider(new LiteAdvancedDDProvider());
        mProviderDelegate.registerProvider(new LiteWhiteProvider());
        mProviderDelegate.registerProvider(new LiteDDWebSwitchProvider());
    }
}
