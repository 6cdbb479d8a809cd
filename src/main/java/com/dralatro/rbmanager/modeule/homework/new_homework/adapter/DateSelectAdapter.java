/*
 * Lists dates as text, coloring the selected one differently from the rest.
 */
package com.dralatro.rbmanager.modeule.homework.new_homework.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.new_homework.model.DateBean;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class DateSelectAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {

    public DateSelectAdapter(List<DateBean> data) {
        super(R.layout.ai_plan_list_date_select_item_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        // Every bind sets the text color, so reused cells never keep the selected color by
        // mistake.
        TextView dateTv = helper.getView(R.id.tv_date);
        String showDate = item.getShowDate();
        dateTv.setText(showDate);
        if (item.getSelect()) {
            dateTv.setTextColor(UIUtils.getColor(R.color.ai_plan_list_date_select_color));
        }else{
            dateTv.setTextColor(UIUtils.getColor(R.color.ai_plan_list_date_unselect_color));
        }
    }

}
