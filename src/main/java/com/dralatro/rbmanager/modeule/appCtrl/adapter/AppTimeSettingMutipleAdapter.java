/*
 * Merges the provider rows into one multi-type list. Each entity's type picks view type 1 for plan
 * rows or 2 for the footer, and the provider registered under that number binds the row.
 */
package com.dralatro.rbmanager.modeule.appCtrl.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;

import java.util.List;

public class AppTimeSettingMutipleAdapter extends MultipleItemRvAdapter<AppTimeSettingMultipleEntity, BaseViewHolder> {
    public AppTimeSettingMutipleAdapter(List<AppTimeSettingMultipleEntity> data) {
        super(data);
        // registerItemProvider fills mProviderDelegate, which finishInitialize sets up, so this
        // call has to come after super(data) and before the adapter is used.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AppCtrTimeListProvider());
        mProviderDelegate.registerProvider(new AppSettingTimeFooterProvider());
    }

    @Override
    protected int getViewType(AppTimeSettingMultipleEntity appTimeSettingMultipleEntity) {
        if (appTimeSettingMultipleEntity.type == AppTimeSettingMultipleEntity.TYPE_LIST) {
            return 1;
        } else if (appTimeSettingMultipleEntity.type == AppTimeSettingMultipleEntity.TYPE_FOOTER) {
            return 2;
        }
        // Any other type returns 0, which matches neither registered provider.
        return 0;
    }
}
