/*
 * Builds the home screen list on the library's multiple-item adapter: each HomeMultipleEntity's
 * type picks a view type, and a registered item provider renders it. Only a
 * HomeManagerItemProvider is registered, and its four click callbacks are relayed to the abstract
 * methods that a subclass implements. Both constructors call finishInitialize as their last step,
 * and finishInitialize runs registerItemProvider. The provider therefore receives mCtx as it
 * stands at that moment, which stays null in the one-argument constructor.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.mode.entity.HomeMultipleEntity;
import com.dralatro.rbmanager.mode.response.BannersResponse;
import com.dralatro.rbmanager.ui.adapter.provider.HomeManagerItemProvider;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public abstract class HomeAdapter extends MultipleItemRvAdapter<HomeMultipleEntity, BaseViewHolder> {

    /**
     * Null when the one-argument constructor is used. It is handed to the provider as is.
     */
    private Context mCtx;

    public HomeAdapter(List<HomeMultipleEntity> data) {
        super(data);
        finishInitialize();

    }

    public HomeAdapter(List<HomeMultipleEntity> data, Context ctx) {
        super(data);
        mCtx = ctx;
        finishInitialize();
    }

    @Override
    protected int getViewType(HomeMultipleEntity homeMultipleEntity) {
        // Types 1 to 4 map to the same view type, and any other value maps to 0. For example, type
        // 7 yields 0.
        if (homeMultipleEntity.type == 2) {
            return 2;
        } else if (homeMultipleEntity.type == 3) {
            return 3;
        } else if (homeMultipleEntity.type == 1) {
            return 1;
        } else if (homeMultipleEntity.type == 4) {
            return 4;
        } else {
            return 0;
        }
    }

    @Override
    public void registerItemProvider() {
        // Each override relays the provider's click to the matching abstract method of this
        // adapter.
        mProviderDelegate.registerProvider(new HomeManagerItemProvider(mCtx) {

            @Override
            public void onAppControlItemClickListener(ManagerItem managerItem) {
                onManagerAppControlItemClickListener(managerItem);
            }

            @Override
            public void onUseControlItemClickListener(ManagerItem managerItem) {
                onManagerUseControlItemClickListener(managerItem);
            }

            @Override
            public void onAppRecordItemClickListener(ManagerItem managerItem) {
                onManagerAppRecordItemClickListener(managerItem);
            }

            @Override
            public void onManagerBannerItemClickListener(BannersResponse.DataBean dataBean) {
                onManagerBannerItemListener(dataBean);
                LogCat.info(HomeAdapter.TAG, "dataBean = " + dataBean);
            }
        });
    }

    public abstract void onManagerAppControlItemClickListener(HomeManagerItemProvider.ManagerItem managerItem);

    public abstract void onManagerUseControlItemClickListener(HomeManagerItemProvider.ManagerItem managerItem);

    public abstract void onManagerAppRecordItemClickListener(HomeManagerItemProvider.ManagerItem managerItem);

    public abstract void onManagerBannerItemListener(BannersResponse.DataBean dataBean);


}
