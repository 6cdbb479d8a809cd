/*
 * Shows third-party apps with their icon and name, and switches between an uninstall icon and a
 * status text based on each app's status string. It starts empty, and items are supplied later
 * through the base adapter.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.ThirdPartAppResponse;
import com.dralatro.rbmanager.util.GlideUtil;

public class UninstallAdapter extends BaseQuickAdapter<ThirdPartAppResponse.DataBean.AppListBean,BaseViewHolder> {

    public UninstallAdapter() {
        super(R.layout.list_item_uninstall_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ThirdPartAppResponse.DataBean.AppListBean item) {
        ImageView imageView = helper.getView(R.id.app_icon);
        GlideUtil.load(mContext,item.getIcon(),imageView, GlideUtil.getAppIconOptions());
        helper.setText(R.id.app_name,item.getApp_name());
        // Status "0" shows only the uninstall icon and "1" shows only the status text. Both views
        // are set in each case because holders are reused. Any other status leaves the two views
        // as the reused holder last had them.
        if (item.getStatus().equals("0")){
            helper.setVisible(R.id.uninstall_icon,true);
            helper.setVisible(R.id.status_text,false);
        }else if (item.getStatus().equals("1")){
            helper.setVisible(R.id.uninstall_icon,false);
            helper.setVisible(R.id.status_text,true);
        }
    }
}
