/*
 * Binds one answer entry to the app-row layout for view type 1. It loads the app icon through
 * Glide, shows the app name, and sets a switch from the entry's status string. Taps on the
 * switch_button_copy view are reported through the adapter's item-child click listener.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AnswerEntity;
import com.dralatro.rbmanager.util.GlideUtil;
import com.suke.widget.SwitchButton;

/**
 * 自定义一个 item 布局
 */
public class AnswerItemProvider extends BaseItemProvider<AnswerEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }
    @Override
    public int layout() {
        return R.layout.list_item_answer_list_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, AnswerEntity data, int position) {
        holder.addOnClickListener(R.id.switch_button_copy);
        ImageView mAppIcon = holder.getView(R.id.app_icon);
        // Rows without a data bean get no icon, name or switch update, so they keep whatever the
        // recycled holder last showed.
        if(data.getDataBean() != null){
            GlideUtil.load(mContext, data.getDataBean().getIcon(), mAppIcon, GlideUtil.getAppIconOptions());
            holder.setText(R.id.package_name, data.getDataBean().getApp_name());
            SwitchButton switchButton = holder.getView(R.id.switch_button);
            // Status "0" turns the switch off and "1" turns it on, and any other value leaves it
            // as it is. setChecked is called only when the state actually differs.
            if(data.getDataBean().getStatus().equals("0")){
                if(switchButton.isChecked()){
                    switchButton.setChecked(false);
                }
            }else if (data.getDataBean().getStatus().equals("1")){
                if(!switchButton.isChecked()){
                    switchButton.setChecked(true);
                }
            }
        }
    }
}
