/*
 * Binds the header row of the time-setting list from the entity's permitPadModel: a switch showing
 * whether it is open and the message text below it. The text turns black when the switch is on and
 * translucent when off. User toggles recolor the text and are then passed to the adapter's
 * OnCheckedListener.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.TimeSettingMultipleEntity;
import com.dralatro.rbmanager.ui.adapter.TimeSettingMutipleAdapter;
import com.suke.widget.SwitchButton;

/**
 * RecyclerView HeaderView
 */

public class SettingTimeHeaderProvider extends BaseItemProvider<TimeSettingMultipleEntity, BaseViewHolder> {
    /**
     * Supplied by the adapter and may be null; it is checked before each callback.
     */
    private TimeSettingMutipleAdapter.OnCheckedListener mOnCheckedListener;
    private static final String TAG = "SettingTimeHeaderProvid";
    public  SettingTimeHeaderProvider(TimeSettingMutipleAdapter.OnCheckedListener listener){
        mOnCheckedListener = listener;
    }

    @Override
    public int viewType() {
        // The multi-item adapter sends entities of type 0 to this header provider.
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.time_setting_header_view_layout;
    }


    @Override
    public void convert(BaseViewHolder helper, TimeSettingMultipleEntity data, int position) {

        Log.i(TAG, "data : " + data + "position:" + position);

        SwitchButton mSwitchBt =(SwitchButton) helper.getView(R.id.sb_id);
        // When permitPadModel is null nothing is bound, so the recycled row keeps its previous
        // switch state and listener.
        if(data.permitPadModel!=null) {
            // The listener is cleared before setChecked so that restoring the saved state does not
            // fire a change event back to the adapter.
            mSwitchBt.setOnCheckedChangeListener(null);
            final TextView mBak =(TextView)  helper.getView(R.id.tv_bak_id);
            if(data.permitPadModel.getIsopen()==1){
                mSwitchBt.setChecked(true);
                mBak.setTextColor(mContext.getResources().getColor(android.R.color.black));
            }else{
                mSwitchBt.setChecked(false);
                // An Android ARGB color int: black with alpha 0x4D, a dimmed look for the message
                // while the switch is off.
                mBak.setTextColor(0x4D000000);
            }
            mSwitchBt.setOnCheckedChangeListener(null);
            helper.setText(R.id.tv_bak_id,"留言："+data.permitPadModel.getMsg());
            // The message view is stored as the switch's tag, so the callback finds it from the
            // switch it receives instead of holding the view from this bind.
            mSwitchBt.setTag(mBak);
            (( SwitchButton)mSwitchBt).setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    TextView bakView = (TextView) view.getTag();

                    if(bakView!=null){
                        if(isChecked){
                        bakView.setTextColor(mContext.getResources().getColor(android.R.color.black));
                    }else{
                        bakView.setTextColor(0x4D000000);
                    }
                    }
                    // Recoloring happens first, then the change is forwarded if a listener was
                    // supplied.
                    if(mOnCheckedListener!=null){
                        mOnCheckedListener.onCheckedChanged(view,isChecked);
                    }
                }
            });

        }


    }
}
