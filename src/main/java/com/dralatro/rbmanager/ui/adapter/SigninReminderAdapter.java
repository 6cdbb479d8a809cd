/*
 * Shows reminder times, each with an on/off switch. Subclasses implement onSwitchCheckedChanged to
 * react when a row's switch flips, and receive that row's SignReminderInfo.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.SignReminderInfo;
import com.suke.widget.SwitchButton;

import java.util.List;

public abstract class SigninReminderAdapter extends BaseQuickAdapter<SignReminderInfo, BaseViewHolder> {

    public SigninReminderAdapter(List<SignReminderInfo> data) {
        super(R.layout.list_item_signin_reminder_list_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignReminderInfo signReminderInfo) {
        helper.addOnClickListener(R.id.switch_button);
        helper.setText(R.id.time,signReminderInfo.getTime());
        SwitchButton switchButton = helper.getView(R.id.switch_button);
        // A new listener replaces the old one on every bind, so a recycled switch reports the item
        // bound now rather than the one it showed before.
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                onSwitchCheckedChanged(view,isChecked,signReminderInfo);
            }
        });

        // setChecked is called only when the switch differs from isSelect, which skips a redundant
        // call when the state already matches.
        if(signReminderInfo.isIsSelect()){
            if(!switchButton.isChecked()){
                switchButton.setChecked(true);
            }
        }else{
            if(switchButton.isChecked()){
                switchButton.setChecked(false);
            }
        }
    }

    public abstract void onSwitchCheckedChanged(SwitchButton view, boolean isChecked,SignReminderInfo signReminderInfo);
}
