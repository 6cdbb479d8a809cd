package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class SwithAdapter extends BaseQuickAdapter<BindDeviceInfo, BaseViewHolder> {

    public SwithAdapter(List<BindDeviceInfo> data) {
        super(R.layout.list_item_swith_bind, data);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, BindDeviceInfo bindInfo) {
        ImageView userIcon = (ImageView) helper.getView(R.id.user_icon);
        // The avatar is reloaded only when the icon differs from the one tagged on the view, so
        // rebinding the same device skips the load. The tag is cleared before the load and set
        // after it. An empty icon shows the default image and clears the tag.
        if (!bindInfo.getDevice().getDeviceIcon().equals(userIcon.getTag())) {
            userIcon = (ImageView) helper.getView(R.id.user_icon);
            if (!bindInfo.getDevice().getDeviceIcon().isEmpty()) {
                userIcon.setTag(null);
                GlideUtil.load(mContext, Util.getHeadImgUri(bindInfo.getDevice().getDeviceIcon()), userIcon,GlideUtil.getMineAvadarOptions());

                ((ImageView) helper.getView(R.id.user_icon)).setTag(bindInfo.getDevice().getDeviceIcon());
            } else {
                userIcon.setTag(null);
                userIcon.setImageResource(R.drawable.head_default);
            }
        }
        helper.addOnClickListener(R.id.right,R.id.content,R.id.btn_detail);
        helper.setText(R.id.user_name,bindInfo.getDevice().getDeviceName());
        helper.setText(R.id.model,bindInfo.getDevice().getModel());
        if(bindInfo.getSelect()){
            helper.setVisible(R.id.select_icon,true);
        }else{
            helper.setVisible(R.id.select_icon,false);
        }

        // The power icon shows only when getPower() is exactly 1.
        if(bindInfo.getDevice().getPower() == 1){
            helper.setVisible(R.id.power_icon,true);
        }else{
            helper.setVisible(R.id.power_icon,false);
        }
    }

}
