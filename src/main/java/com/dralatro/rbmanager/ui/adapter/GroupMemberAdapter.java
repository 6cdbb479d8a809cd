/*
 * Binds device list entries as member rows, showing the avatar, the remark name or else the real
 * name, and the device model.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class GroupMemberAdapter extends BaseQuickAdapter<DeviceListResponse.DataBean, BaseViewHolder> {

    public GroupMemberAdapter(List<DeviceListResponse.DataBean> data) {
        super(R.layout.adapter_group_member_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListResponse.DataBean item) {
        // The ImageView tag holds the last loaded avatar string, so Glide loads again only when
        // the avatar changes. getAvatar must not return null.
        if (!item.getAvatar().equals(((ImageView) helper.getView(R.id.user_icon)).getTag())) {
            GlideUtil.load(mContext, Util.getHeadImgUri(item.getAvatar())
                    , (ImageView) helper.getView(R.id.user_icon), GlideUtil.getMineAvadarOptions());
            ((ImageView) helper.getView(R.id.user_icon)).setTag(item.getAvatar());
        }
        // Falls back to the real name when the remark name is null or empty.
        if (item.getRemark_name() != null && !item.getRemark_name().equalsIgnoreCase("")) {
            helper.setText(R.id.user_name, item.getRemark_name());
        } else {
            helper.setText(R.id.user_name, item.getReal_name());
        }
        helper.setText(R.id.model, item.getModel());
    }

}
