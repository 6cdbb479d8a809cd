/*
 * Hosts a mixed reading list whose rows are drawn by two item providers, chosen from each entity's
 * type. getViewType maps types 1 and 2 to view types 1 and 2, and every other type to 0.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.mode.entity.ReadMultipleEntity;
import com.dralatro.rbmanager.ui.adapter.provider.ReadListItemProvider;
import com.dralatro.rbmanager.ui.adapter.provider.ReadRecommendProvider;

import java.util.List;

public class ReadAdapter extends MultipleItemRvAdapter<ReadMultipleEntity, BaseViewHolder> {

    public ReadAdapter(List<ReadMultipleEntity> data) {
        super(data);
        // finishInitialize must run in the constructor so the library sets up the provider
        // delegate and calls registerItemProvider before any row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(ReadMultipleEntity readMultipleEntity) {
        if (readMultipleEntity.type == 1) {
            return 1;
        } else if (readMultipleEntity.type == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ReadRecommendProvider());
        mProviderDelegate.registerProvider(new ReadListItemProvider());
    }
}
