/*
 * Multi-type list adapter that picks a row provider for each entry from the entity's type field.
 * Type 0 goes to the task provider and type 1 goes to the footer provider.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiCourseEntity;

import java.util.List;

public class AiCourseTaskAdapter extends MultipleItemRvAdapter<AiCourseEntity, BaseViewHolder> {
    public AiCourseTaskAdapter(List<AiCourseEntity> data) {
        super(data);
        // Triggers provider registration. Without this call registerItemProvider never runs and no
        // view type has a layout.
        finishInitialize();
    }

    @Override
    protected int getViewType(AiCourseEntity item) {
        return item.getType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AiCourseFooterProvider());
        mProviderDelegate.registerProvider(new AiCourseTaskProvider());
    }
}
