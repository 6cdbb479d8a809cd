/*
 * Lists apps for download status analysis. Each row shows the item's icon resource, its
 * description, and a select or unselect check icon chosen from its flag. Selection lives in the
 * DownloadStatusInfo items, and this adapter only draws it.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.DownloadStatusInfo;

import java.util.List;

/**
 * Function:   下载情况分析应用列表-列表适配器
 */

public class DownloadStatusAdapter extends BaseQuickAdapter<DownloadStatusInfo, BaseViewHolder> {

    public DownloadStatusAdapter(List<DownloadStatusInfo> data) {
        super(R.layout.list_item_download_status_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadStatusInfo item) {
        helper.setImageResource(R.id.app_icon, item.getIconResId());
        helper.setText(R.id.app_name, item.getDescription());

        // Both states set the icon explicitly, so a recycled row cannot keep a stale check mark.
        if (item.getSelect()) {
            helper.setImageResource(R.id.select_icon, R.drawable.app_list_select_icon);
        } else {
            helper.setImageResource(R.id.select_icon, R.drawable.app_list_unselect_icon);
        }
    }
}
