/*
 * Binds date choices for a drop-down list. Each row shows the date text, puts its TextView in
 * selected state, and colors it with the select or unselect color according to the item's flag.
 * The selection lives in the DateInfo items, and the adapter only reflects it.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.DateInfo;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

/**
 * Function:   应用使用记录日期列表-下拉列表适配器
 */

public class DatePopupWindowAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

    public DatePopupWindowAdapter(List<DateInfo> data) {
        super(R.layout.list_item_app_record_date_popup_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateInfo item) {
        helper.setText(R.id.date_text, item.getDate());

        ((TextView)helper.getView(R.id.date_text)).setSelected(true);
        // Both colors are set explicitly so a recycled row never keeps the previous item's
        // highlight.
        if (item.getSelect()) {
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_select_color));
        } else {
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_unselect_color));
        }
    }
}
