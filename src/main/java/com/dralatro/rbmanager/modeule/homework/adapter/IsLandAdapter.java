/*
 * Multi-type list for the homework island screen, where each IsLandEntity's type picks one of the
 * two registered providers, a header provider and an item provider. Audio clicks from item rows
 * are passed up to the subclass through audioItemClick.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.modeule.homework.model.HwFileModel;
import com.dralatro.rbmanager.modeule.homework.model.IsLandEntity;

import java.util.List;

/**
 * 作业列表岛Adapter
 */
public abstract class IsLandAdapter extends MultipleItemRvAdapter<IsLandEntity, BaseViewHolder> {

    Context mContext;

    public IsLandAdapter(List<IsLandEntity> data, Context context) {
        super(data);
        this.mContext = context;
        // mContext must be set first, because finishInitialize calls registerItemProvider, which
        // passes mContext to the item provider.
        finishInitialize();
    }

    @Override
    protected int getViewType(IsLandEntity entity) {
        // The returned type must match a provider's viewType; the header provider answers to 1.
        return entity.getType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new IsLandHeaderProvider());
        // This anonymous subclass forwards the provider's audio callback to this adapter's
        // abstract method.
        mProviderDelegate.registerProvider(new IsLandItemProvider(mContext) {
            @Override
            public void onAudioItemClick(HwFileModel data, View view) {
                IsLandAdapter.this.audioItemClick(data,view);
            }
        });
    }

    public abstract void audioItemClick(HwFileModel data, View view);
}
