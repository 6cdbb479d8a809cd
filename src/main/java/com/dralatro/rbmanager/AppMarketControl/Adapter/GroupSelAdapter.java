/*
 * Shows each group's name in a row and exposes the row's button as a child click. The host
 * receives these through the adapter's child-click listener and reads the item by position.
 */
package com.dralatro.rbmanager.AppMarketControl.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.GroupDeviceResponse;

import java.util.List;

public class GroupSelAdapter extends BaseQuickAdapter<GroupDeviceResponse.DataBean, BaseViewHolder> {

    public GroupSelAdapter(List<GroupDeviceResponse.DataBean> data) {
        super(R.layout.clan_item_list, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, GroupDeviceResponse.DataBean item) {
        helper.setText(R.id.tv_id,item.getGroup_name());
        // Only the button is registered, so taps elsewhere on the row do not reach the child-click
        // listener.
        helper.addOnClickListener(R.id.sl_btn_id);
    }
}
