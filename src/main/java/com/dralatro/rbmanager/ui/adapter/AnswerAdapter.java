/*
 * Multi-type adapter for answer entries: each entity's type selects one of two registered
 * providers, the limit provider or the item provider.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AnswerEntity;
import com.dralatro.rbmanager.ui.adapter.provider.AnswerItemProvider;
import com.dralatro.rbmanager.ui.adapter.provider.AnswerLimitProvider;
import com.suke.widget.SwitchButton;

import java.util.List;

public class AnswerAdapter extends MultipleItemRvAdapter<AnswerEntity, BaseViewHolder> {

    /**
     * Header views exposed to the host; they stay null until initView is called.
     */
    public RelativeLayout mControlVideoLayout;
    public SwitchButton mControlVideoSwitch;

    private AnswerLimitProvider limitProvider;

    public AnswerAdapter(List<AnswerEntity> entities) {
        super(entities);
        // finishInitialize must follow the super call, since it triggers registerItemProvider and
        // sets up the providers.
        finishInitialize();
    }

    @Override
    protected int getViewType(AnswerEntity answerEntity) {
        // The returned type must match the view type of one of the registered providers.
        return answerEntity.getType();
    }

    @Override
    public void registerItemProvider() {
        // The limit provider is kept in a field because initView reads its header views.
        limitProvider = new AnswerLimitProvider();
        mProviderDelegate.registerProvider(limitProvider);
        mProviderDelegate.registerProvider(new AnswerItemProvider());
    }

    /**
     * Requires that the providers are registered and that the limit provider has already created
     * its header views.
     */
    public void initView() {
        mControlVideoLayout = (RelativeLayout) limitProvider.getHeaderView(R.id.control_video_layout);
        mControlVideoSwitch = (SwitchButton) limitProvider.getHeaderView(R.id.control_video_sb);
    }

}
