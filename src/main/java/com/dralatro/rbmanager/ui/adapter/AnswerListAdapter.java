/*
 * Abstract list adapter for per-app answer settings. Each row shows the app's icon and name and a
 * switch that reflects the entry's status string, and subclasses supply the switch-change
 * handling.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.AnswerListResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.suke.widget.SwitchButton;

public abstract class AnswerListAdapter extends BaseQuickAdapter<AnswerListResponse.DataBean, BaseViewHolder> {

    public AnswerListAdapter() {
        super(R.layout.list_item_answer_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListResponse.DataBean item) {

        // The host receives clicks through switch_button_copy, a separate view registered for
        // item-child clicks.
        helper.addOnClickListener(R.id.switch_button_copy);

        ImageView areaIcon = helper.getView(R.id.app_icon);
        GlideUtil.load(mContext, item.getIcon(), areaIcon, GlideUtil.getAppIconOptions());
        helper.setText(R.id.package_name, item.getApp_name());
        SwitchButton mSwitchButton = helper.getView(R.id.switch_button);
        // Status "0" forces the switch off and "1" forces it on; any other value leaves a recycled
        // switch as it was, and setChecked runs only when the state actually differs.
        if(item.getStatus().equals("0")){
            if(mSwitchButton.isChecked()) mSwitchButton.setChecked(false);
        }else if(item.getStatus().equals("1")){
            if(!mSwitchButton.isChecked()) mSwitchButton.setChecked(true);
        }
    }


    /**
     * 切换开关
     *
     * @param view      开关
     * @param isChecked 是否开启
     * @param bean      item
     */
    public abstract void onSwitchCheckedChanged(SwitchButton view, boolean isChecked, AnswerListResponse.DataBean bean);

}
