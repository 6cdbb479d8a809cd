/*
 * Shows each app's icon, name and a status label chosen from its numeric status. Every row is
 * bound from one AppListResponse list entry, using the single item layout passed to the base
 * adapter.
 */
package com.dralatro.rbmanager.modeule.appCtrl.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

public class AppCtrlDisableAdapter extends BaseQuickAdapter<AppListResponse.DataBean.ListBean, BaseViewHolder> {

    public AppCtrlDisableAdapter(List<AppListResponse.DataBean.ListBean> data) {
        super(R.layout.list_item_app_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListResponse.DataBean.ListBean item) {
        GlideUtil.load(mContext, item.getIcon(), (ImageView) helper.getView(R.id.app_icon), GlideUtil.getAppIconOptions());
        helper.setText(R.id.app_name, item.getApp_name());
        int status = item.getStatus();

        // 0 = disabled, 2 = limited, 1 = allowed
        String info = "";
        if (status == 0) {
            info = "禁止使用";
        } else if (status == 2) {
            info = "限制使用";
        } else if (status == 1) {
            info = "允许使用";
        }
        // A status other than 0, 1 or 2 sets an empty label, which also clears any text left on a
        // recycled row.
        helper.setText(R.id.status_text, info);
    }
}
