/*
 * Binds one weekday chip per SetTimeDayInfo, showing its day text and styling it by the item's
 * select flag. Taps on the icon go to the adapter's child click listener, so the host can toggle
 * the flag and rebind the row.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.SetTimeDayInfo;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class SetTimeDayAdapter extends BaseQuickAdapter<SetTimeDayInfo, BaseViewHolder> {
    public SetTimeDayAdapter(List<SetTimeDayInfo> data) {
        super(R.layout.list_item_time_setting_day_list_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetTimeDayInfo bean) {
        helper.addOnClickListener(R.id.icon);
        helper.setText(R.id.day,bean.getDay());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's selected look.
        if(bean.getSelect()){
            helper.getView(R.id.icon).setBackgroundResource(R.drawable.day_round_bg);
            helper.setTextColor(R.id.day,UIUtils.getColor(R.color.white));
        }else{
            helper.getView(R.id.icon).setBackgroundResource(R.drawable.time_setting_day_unselect_icon);
            helper.setTextColor(R.id.day,UIUtils.getColor(R.color.day_unselect_color));
        }
    }
}
