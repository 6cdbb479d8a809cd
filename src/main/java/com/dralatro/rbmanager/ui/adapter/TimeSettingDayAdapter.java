/*
 * Shows day labels as plain text, using the same day item layout as SetTimeDayAdapter but with no
 * selection styling or click handling.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;

import java.util.List;

public class TimeSettingDayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TimeSettingDayAdapter(List<String> data) {
        super(R.layout.list_item_time_setting_day_list_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String s) {
        helper.setText(R.id.day,s);
    }
}
