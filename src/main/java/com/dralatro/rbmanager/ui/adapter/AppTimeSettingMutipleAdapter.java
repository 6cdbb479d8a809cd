/*
 * Adapts a mixed list of time-setting entities to a RecyclerView, picking each row's layout
 * through item providers. Entity type 1 maps to the list-item provider and type 2 to the footer
 * provider, matched by the view type each provider returns.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;
import com.dralatro.rbmanager.ui.adapter.provider.AppSettingTimeFooterProvider;
import com.dralatro.rbmanager.ui.adapter.provider.AppSettingTimeListItemProvider;

import java.util.List;

public class AppTimeSettingMutipleAdapter extends MultipleItemRvAdapter<AppTimeSettingMultipleEntity, BaseViewHolder> {
    public AppTimeSettingMutipleAdapter(@Nullable List<AppTimeSettingMultipleEntity> data) {
        super(data);
        // finishInitialize must follow super(data): in this library it sets up the provider
        // delegate that registerItemProvider then fills.
        finishInitialize();
    }

    @Override
    protected int getViewType(AppTimeSettingMultipleEntity entity) {
        if (entity.type == 1) {
            return 1;
        } else if (entity.type == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AppSettingTimeListItemProvider());
        mProviderDelegate.registerProvider(new AppSettingTimeFooterProvider());
    }
}
