/*
 * Binds the footer row of the time-setting list: the add-time button is shown and made clickable
 * only while the entity's time switch is non-zero.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.TimeSettingMultipleEntity;

/**
 * RecyclerView FooterView
 */

public class SettingTimeFooterProvider extends BaseItemProvider<TimeSettingMultipleEntity, BaseViewHolder> {

    public  SettingTimeFooterProvider(){
    }

    @Override
    public int viewType() {
        // The multi-item adapter sends entities of type 2 to this footer provider.
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.time_setting_footer_view_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, TimeSettingMultipleEntity data, int position) {

        TextView mAddTimeBt =(TextView) helper.getView(R.id.btn_add_time_set);
        // Any non-zero value counts as on. The click target is registered only while the button is
        // visible. When the switch is 0 the button is hidden and gets no registration on this
        // bind.
        if(data.time_switch!=0){
            mAddTimeBt.setVisibility(View.VISIBLE);
            helper.addOnClickListener(R.id.btn_add_time_set);
        }else{
            mAddTimeBt.setVisibility(View.GONE);
        }
    }
}
