/*
 * Binds each device row. It shows an avatar through GlideUtil or a default head image, a display
 * name, the device model, and a selection mark driven by the item's isSel value, which the hosting
 * list toggles.
 */
package com.dralatro.rbmanager.modeule.multiplan.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class MultiGroupAllAdapter extends BaseQuickAdapter<DeviceListResponse.DataBean, BaseViewHolder> {

    public MultiGroupAllAdapter(List<DeviceListResponse.DataBean> data) {
        super(R.layout.multi_adapter_group_all_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceListResponse.DataBean item) {
        ImageView userIcon = helper.getView(R.id.user_icon);
        // An empty avatar string shows the default drawable instead of building a URI with
        // Util.getHeadImgUri.
        if (!item.getAvatar().isEmpty()) {
            String uriStr = Util.getHeadImgUri(item.getAvatar());
            GlideUtil.load(mContext, uriStr, userIcon, GlideUtil.getAvatarOptions());
        } else {
            userIcon.setImageResource(R.drawable.head_default);
        }
        // The remark name is used when it is non-null and non-empty; otherwise the real name is
        // shown.
        if (item.getRemark_name() != null && !item.getRemark_name().equalsIgnoreCase("")) {
            helper.setText(R.id.user_name, item.getRemark_name());
        } else {
            helper.setText(R.id.user_name, item.getReal_name());
        }
        helper.setText(R.id.model, item.getModel());
        // Only the value 1 counts as selected; 0 or any other value hides the mark.
        if(item.getIsSel()==1){
            helper.setVisible(R.id.select_icon,true);
        }else{
            helper.setVisible(R.id.select_icon,false);
        }
    }
}
