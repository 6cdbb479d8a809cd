/*
 * Binds grade choices for a drop-down list, reusing the date popup row layout and its date_text
 * view for grade names. Each row puts the TextView in selected state and colors it with the select
 * or unselect color from the item's flag.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.GradeInfo;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

/**
 * Function:   年级列表-下拉列表适配器
 */

public class GradePopupAdapter extends BaseQuickAdapter<GradeInfo, BaseViewHolder> {

    public GradePopupAdapter(List<GradeInfo> data) {
        super(R.layout.list_item_app_record_date_popup_window, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeInfo item) {
        helper.setText(R.id.date_text, item.getGrade());

        ((TextView)helper.getView(R.id.date_text)).setSelected(true);
        // Both colors are set explicitly, so a recycled row never keeps a previous grade's
        // highlight.
        if (item.getSelect()) {
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_select_color));
        } else {
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_unselect_color));
        }
    }
}
