/*
 * Binds each AppInfo to an app list row: the icon loads through GlideUtil with the app-icon
 * options, then the name, then the selected or unselected mark from getSelect().
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AppInfo;
import com.dralatro.rbmanager.util.GlideUtil;

import java.util.List;

/**
 * Apps of the app manager: icon and name with the selection mark.
 */
public class AppListAdapter extends BaseQuickAdapter<AppInfo, BaseViewHolder> {

    public AppListAdapter(List<AppInfo> data) {
        super(R.layout.list_item_app_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppInfo item) {
        // getListBean() must be non-null for every item, or binding throws.
        GlideUtil.load(mContext, item.getListBean().getIcon(), (ImageView) helper.getView(R.id.app_icon), GlideUtil.getAppIconOptions());
        helper.setText(R.id.app_name, item.getListBean().getApp_name());
        // The mark is redrawn from the item's flag on each bind, so a changed flag shows only once
        // the row is rebound, for example by notifyItemChanged.
        helper.setImageResource(R.id.select_icon, item.getSelect() ? R.drawable.app_list_select_icon : R.drawable.app_list_unselect_icon);
    }
}
