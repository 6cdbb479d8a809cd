/*
 * Lists apps with an icon, a name and a switch that reflects system_mode. Subclasses implement
 * onSwitchCheckedChanged to handle the toggle for the bound ListBean. Three constructors let
 * callers supply a layout, a data list or both; the data-only form uses the default system mode
 * layout.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.AppListResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.suke.widget.SwitchButton;

import java.util.List;

public abstract class SystemModeAppAdapter extends BaseQuickAdapter<AppListResponse.DataBean.ListBean, BaseViewHolder> {

    public SystemModeAppAdapter(int layoutResId, List<AppListResponse.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public SystemModeAppAdapter(List<AppListResponse.DataBean.ListBean> data) {
        super(R.layout.system_mode_app_list, data);
    }

    public SystemModeAppAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppListResponse.DataBean.ListBean listBean) {
        Log.i(TAG, "listBean: " + listBean);
        GlideUtil.load(mContext, listBean.getIcon(), (ImageView) helper.getView(R.id.app_icon),GlideUtil.getAppIconOptions());
        helper.setText(R.id.app_name,listBean.getApp_name());
        SwitchButton switchButton = helper.getView(R.id.sb_en_id);
        // The listener is attached before the state is set below, so any callback the switch
        // raises from that setChecked reaches onSwitchCheckedChanged with this row's item.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                onSwitchCheckedChanged(view,isChecked,listBean);
            }
        });
        // Only a system_mode of 1 checks the switch; any other value, such as 0 or 2, unchecks it.
        if(listBean.getSystem_mode() == 1){
            switchButton.setChecked(true);
        }else{
            switchButton.setChecked(false);
        }
    }

    public abstract void onSwitchCheckedChanged(SwitchButton view, boolean isChecked,AppListResponse.DataBean.ListBean listBean);
}
