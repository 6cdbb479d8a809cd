/*
 * Binds a list of time-setting entities that mixes three row kinds, choosing a kind from each
 * entity's type field and drawing it with one of three registered providers. The adapter's single
 * OnCheckedListener is shared out: the header provider's switch events reach onCheckedChanged, the
 * list-item provider's events reach onTimeSwtichChanged and onDeleteAnti, and the footer provider
 * gets no listener. The fields must be set before finishInitialize, because it runs the provider
 * registration.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.dralatro.rbmanager.mode.entity.TimeSettingMultipleEntity;
import com.dralatro.rbmanager.ui.adapter.provider.SettingTimeFooterProvider;
import com.dralatro.rbmanager.ui.adapter.provider.SettingTimeHeaderProvider;
import com.dralatro.rbmanager.ui.adapter.provider.SettingTimeListItemProvider;
import com.suke.widget.SwitchButton;

import java.util.List;

public class TimeSettingMutipleAdapter extends MultipleItemRvAdapter<TimeSettingMultipleEntity, BaseViewHolder> {

    private OnCheckedListener mOnCheckedListener;
    /**
     * Handed to the list-item provider at registration time. It stays 0 when the one-argument
     * constructor is used.
     */
    private int mHasDisableMode;

    public TimeSettingMutipleAdapter(List<TimeSettingMultipleEntity> data, OnCheckedListener listener, int hasDisableMode) {
        super(data);
        mOnCheckedListener = listener;
        mHasDisableMode = hasDisableMode;
        // Called last because it triggers registerItemProvider, which reads mHasDisableMode and
        // builds the forwarding listeners.
        finishInitialize();
    }

    public TimeSettingMutipleAdapter(List<TimeSettingMultipleEntity> data) {
        super(data);
        finishInitialize();
    }

    /**
     * Type 1 maps to view type 1 and type 2 to view type 2. Every other value, including 0 or a
     * negative number, becomes view type 0.
     */
    @Override
    protected int getViewType(TimeSettingMultipleEntity timeSettingMultipleEntity) {
        if (timeSettingMultipleEntity.type == 1) {
            return 1;
        } else if (timeSettingMultipleEntity.type == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public void registerItemProvider() {
        Log.i(TAG,"mHasDisableMode:"+mHasDisableMode);
        // Each anonymous listener checks mOnCheckedListener for null on every event. With the
        // one-argument constructor, switch and delete events from rows are therefore dropped.
        mProviderDelegate.registerProvider(new SettingTimeHeaderProvider(new OnCheckedListener() {
            @Override
            public void onTimeSwtichChanged(SwitchButton view, boolean isChecked) {
            }
            @Override
            public void onDeleteAnti() {
            }
            @Override
            public void onCheckedChanged(SwitchButton view, boolean checked) {
                if(mOnCheckedListener != null){
                    mOnCheckedListener.onCheckedChanged(view,checked);
                }
            }
        }));

        // List rows forward only the time-switch and delete events; their onCheckedChanged does
        // nothing.
        mProviderDelegate.registerProvider(new SettingTimeListItemProvider(new OnCheckedListener() {
            @Override
            public void onTimeSwtichChanged(SwitchButton view, boolean isChecked) {
                if(mOnCheckedListener != null){
                    mOnCheckedListener.onTimeSwtichChanged(view,isChecked);
                }
            }

            @Override
            public void onDeleteAnti() {
                if(mOnCheckedListener != null){
                    mOnCheckedListener.onDeleteAnti();
                }
            }
            @Override
            public void onCheckedChanged(SwitchButton view, boolean checked) {
            }
        },mHasDisableMode));
        mProviderDelegate.registerProvider(new SettingTimeFooterProvider());
    }


    /**
     * Callbacks the owning screen implements to receive switch toggles and delete requests from
     * the rows.
     */
    public interface OnCheckedListener{
        void onCheckedChanged(SwitchButton view,boolean checked);
        void onTimeSwtichChanged(SwitchButton view,boolean isChecked);
        void onDeleteAnti();
    }
}
