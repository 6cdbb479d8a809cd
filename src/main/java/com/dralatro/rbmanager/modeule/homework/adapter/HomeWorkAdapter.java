/*
 * Lists homework rows of two kinds: a header and a row of plans. Each HomeWorkEntity's getType
 * value picks the provider, with 1 for HwHeaderProvider and 2 for HwItemProvider. Plan taps inside
 * an item row's grid are passed up through onItemClick to the subclass.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.modeule.homework.model.HomeWorkEntity;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;

import java.util.List;

public abstract class HomeWorkAdapter extends MultipleItemRvAdapter<HomeWorkEntity, BaseViewHolder> {
    Context mContext;

    public HomeWorkAdapter(Context context,List<HomeWorkEntity> data) {
        super(data);
        mContext = context;
        // mContext is assigned before this call because registering the providers reads it to
        // build HwItemProvider.
        finishInitialize();
    }

    @Override
    protected int getViewType(HomeWorkEntity entity) {
        return entity.getType();
    }
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HwHeaderProvider());
        mProviderDelegate.registerProvider(new HwItemProvider(mContext) {
            @Override
            public void onItemPlanClick(PlanListResponse.PlanBean bean) {
                // Forwards the tapped plan from the row's nested grid to whoever subclasses this
                // adapter.
                onItemClick(bean);
            }
        });
    }
    public abstract void onItemClick(PlanListResponse.PlanBean bean);
}
