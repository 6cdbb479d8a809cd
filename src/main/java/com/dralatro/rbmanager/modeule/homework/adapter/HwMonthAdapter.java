/*
 * Binds DateInfo items as month chips, showing each item's date text and styling the chip by its
 * selected flag.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.DateInfo;

import java.util.List;

public class HwMonthAdapter extends BaseQuickAdapter<DateInfo,BaseViewHolder> {

    public HwMonthAdapter(List<DateInfo> data) {
        super(R.layout.hw_month_adapter_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateInfo item) {
        LinearLayout layout = helper.getView(R.id.ll_hw_month);
        TextView textView = helper.getView(R.id.tv_date_month);
        textView.setText(item.getDate());

        // Both branches set the text color and the background, so a recycled chip never keeps the
        // selected look. Selected chips get orange text with the select shape, and unselected
        // chips get dark gray text with the unselect shape.
        if(item.getSelect()){
            textView.setTextColor(Color.rgb(254,111,49));
            layout.setBackgroundResource(R.drawable.hw_month_select_shape_bg);
        }else {
            textView.setTextColor(Color.rgb(77,78,86));
            layout.setBackgroundResource(R.drawable.hw_month_unselect_shape_bg);
        }
    }
}
