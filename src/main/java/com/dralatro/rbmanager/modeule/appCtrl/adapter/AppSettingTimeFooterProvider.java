/*
 * Binds the footer row of the time-setting list under view type 2. Its only job is to report taps
 * on the add button through the adapter's child-click listener, and it never reads the entity.
 */
package com.dralatro.rbmanager.modeule.appCtrl.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;

public class AppSettingTimeFooterProvider extends BaseItemProvider<AppTimeSettingMultipleEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, AppTimeSettingMultipleEntity data, int position) {
        baseViewHolder.addOnClickListener(R.id.btn_add_time_set);
    }

    @Override
    public int layout() {
        return R.layout.time_setting_footer_view_layout;
    }

    @Override
    public int viewType() {
        return 2;
    }
}
