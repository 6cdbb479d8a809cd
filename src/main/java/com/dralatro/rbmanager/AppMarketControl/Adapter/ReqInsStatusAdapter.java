/*
 * Renders download-status entries with an icon, a description and a selection marker taken from
 * each item's select flag.
 */
package com.dralatro.rbmanager.AppMarketControl.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.DownloadStatusInfo;

import java.util.List;

public class ReqInsStatusAdapter extends BaseQuickAdapter<DownloadStatusInfo, BaseViewHolder> {

    public ReqInsStatusAdapter(List<DownloadStatusInfo> data) {
        super(R.layout.list_item_reqins_status_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadStatusInfo item) {
        helper.setImageResource(R.id.app_icon,item.getIconResId());
        helper.setText(R.id.app_name, item.getDescription());
        // Both branches set the marker, so a recycled row never shows the previous item's state.
        if
        (item.getSelect()) {
            helper.setImageResource(R.id.select_icon, R.drawable.app_list_select_icon);
        } else{
            helper.setImageResource(R.id.select_icon, R.drawable.app_list_unselect_icon);
        }
    }
}
