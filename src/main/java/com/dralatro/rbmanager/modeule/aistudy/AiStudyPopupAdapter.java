/*
 * Binds each section to one row of the drop-down list, showing its name and colouring the text by
 * the section's selected flag.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class AiStudyPopupAdapter extends BaseQuickAdapter<AiStudyListResponse.DataBean, BaseViewHolder> {

    public AiStudyPopupAdapter(List<AiStudyListResponse.DataBean> data) {
        super(R.layout.list_item_app_record_date_popup_window, data);
    }

    /**
     * Takes a custom row layout and starts with no data.
     */
    public AiStudyPopupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiStudyListResponse.DataBean item) {
        helper.setText(R.id.date_text, item.getSection_name());
        ((TextView)helper.getView(R.id.date_text)).setSelected(true);
        if (item.isSelected()) {
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_select_color));
        } else {
            helper.setTextColor(R.id.date_text, UIUtils.getColor(R.color.app_record_popup_window_list_item_unselect_color));
        }
    }
}
