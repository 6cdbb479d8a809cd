/*
 * Fills a popup list of weeks, showing each week's comment text and colouring it by the item's
 * select flag.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.WeekInfo;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class WeekPopupWindowAdapter extends BaseQuickAdapter<WeekInfo, BaseViewHolder> {

    public WeekPopupWindowAdapter(List<WeekInfo> data) {
        super(R.layout.list_item_app_record_date_popup_window,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekInfo item) {
        helper.setText(R.id.date_text,item.getDataBean().getWeek_comment());
        TextView date_text = helper.getView(R.id.date_text);
        // The selected state is set on every row regardless of the item's flag. Selection is shown
        // only through the text colour below.
        date_text.setSelected(true);
        // Both branches set a colour, so a reused row never keeps the previous item's highlight.
        if (item.getSelect()){
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_select_color));
        }else {
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_unselect_color));
        }
    }
}
