/*
 * Binds each grade entry of a popup list to a single text row. The row shows the grade's name and
 * takes the selected or unselected colour resource depending on the entry's select flag.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.aicoursetask.bean.AiGradeResponse;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class AiGradePopupAdapter extends BaseQuickAdapter<AiGradeResponse.Grade, BaseViewHolder> {
    public AiGradePopupAdapter(List<AiGradeResponse.Grade> data) {
        super(R.layout.list_item_app_record_date_popup_window, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AiGradeResponse.Grade item) {
        holder.setText(R.id.date_text,item.getName());
        TextView text_view = holder.getView(R.id.date_text);
        // Selected state is set on every row regardless of the item's flag, so the chosen grade is
        // marked only by text colour.
        text_view.setSelected(true);

        // Both branches assign a colour, so a recycled row never keeps the colour of the item it
        // showed before.
        if(item.isSelect()){
            holder.setTextColor(R.id.date_text,UIUtils.getColor(R.color.app_record_popup_window_list_item_select_color));
        }else {
            holder.setTextColor(R.id.date_text,UIUtils.getColor(R.color.app_record_popup_window_list_item_unselect_color));
        }
    }
}
