/*
 * Binds the header row of a homework island, showing its plan date and registering the add-task
 * and date views for child clicks.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.IsLandEntity;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;

public class IsLandHeaderProvider extends BaseItemProvider<IsLandEntity, BaseViewHolder> {

    private static final String TAG = "IsLandHeaderProvider";

    @Override
    public void convert(BaseViewHolder helper, IsLandEntity data, int position) {
        helper.addOnClickListener(R.id.add_task).addOnClickListener(R.id.tv_island_date);
        TextView dateView = helper.getView(R.id.tv_island_date);
        LogCat.debug(TAG,"getPlan_date"+data.getPlan_date());

        // The plan date is compared with today's date formatted as yyyy-MM-dd. A match shows "今天"
        // (today); any other value is shown as the raw date, and a null date shows empty text.
        if(DateUtil.getCurrentDate("yyyy-MM-dd").equalsIgnoreCase(data.getPlan_date())){
            dateView.setText("今天");
        }else {
            dateView.setText(data.getPlan_date());
        }
    }

    @Override
    public int viewType() {
        // Entities whose getType returns 1 are routed to this provider.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.island_header_adapter_layout;
    }
}
