/*
 * Supplies the footer row (view type 2) of the time-setting list; binding only registers the add
 * button as a child click, so taps reach the adapter's child-click listener.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;

public class AppSettingTimeFooterProvider extends BaseItemProvider<AppTimeSettingMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 2;
    }

    @Override
    public int layout() {
        return R.layout.time_setting_footer_view_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, AppTimeSettingMultipleEntity data, int position) {
        helper.addOnClickListener(R.id.btn_add_time_set);
    }
}
