/*
 * Binds the simple-mode row, view type 0, with a switch, a collapsible layout_wechat and three
 * level checkboxes. Level and status decide whether the switch is on and which checkbox is ticked.
 * The current device record can enable or disable the controls and recolour the title. The
 * multi-plan flag locks the checkboxes. Taps on the copy view, the checkboxes and the notice area
 * go to the adapter's child-click listener.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

/**
 * 简易模式UI
 */
public class LiteSimpleItemProvider extends BaseItemProvider<LiteProEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.lite_simple_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteProEntity data, int position) {

        // Five child views report clicks; the listener tells them apart by id.
        helper.addOnClickListener(R.id.switch_wechat_copy);
        helper.addOnClickListener(R.id.cb_applet_l);
        helper.addOnClickListener(R.id.cb_applet_m);
        helper.addOnClickListener(R.id.cb_applet_h);
        helper.addOnClickListener(R.id.notice_layout);

        SwitchButton mSwitchButton = helper.getView(R.id.switch_wechat);
        LinearLayout layout = helper.getView(R.id.layout_wechat);
        TextView title = ((TextView) helper.getView(R.id.tv_simple_title));
        CheckBox cb1 = helper.getView(R.id.cb_applet_l);
        CheckBox cb2 = helper.getView(R.id.cb_applet_m);
        CheckBox cb3 = helper.getView(R.id.cb_applet_h);

        if(data.isHasAdvanced()){
            title.setText("简易模式");
        }else {
            title.setText("开启小程序管控");
        }

        // Level 0 means no preset strength, so the row shows off even when status is 1.
        int level = data.getLevel();//预设强度
        int status = data.getStatus();//开关状态
        View copy = helper.getView(R.id.switch_wechat_copy);

        DeviceListResponse.DataBean curBean = Util.getCurDataBean();

        // On requires a nonzero level and status 1; for example, level 3 with status 1 checks the
        // switch, shows layout_wechat and ticks cb_applet_h.
        if (level != 0 && status == 1) {
            mSwitchButton.setChecked(true);
            layout.setVisibility(View.VISIBLE);
            // Only when the device reports has_lite_wechat 0 are the switch and copy view enabled
            // here, with the title in the enabled colour.
            if (curBean != null && curBean.getHas_lite_wechat() == 0){
                copy.setEnabled(true);
                mSwitchButton.setEnabled(true);
                helper.setTextColor(R.id.tv_simple_title,UIUtils.getColor(R.color.wx_notice_enable_text_color));
            }

            // Exactly one checkbox is ticked, for levels 1, 2 and 3; any other level leaves the
            // ticks as the recycled view had them.
            if(level == 1){
                cb1.setChecked(true);
                cb2.setChecked(false);
                cb3.setChecked(false);
            }else if(level == 2){
                cb1.setChecked(false);
                cb2.setChecked(true);
                cb3.setChecked(false);
            }else if(level == 3){
                cb1.setChecked(false);
                cb2.setChecked(false);
                cb3.setChecked(true);
            }
        } else {
            // Off state: switch cleared and layout_wechat hidden; the checkbox ticks are left as
            // they were.
            mSwitchButton.setChecked(false);
            layout.setVisibility(View.GONE);

            // For has_lite_wechat 0, off also disables the switch and copy view and greys the
            // title.
            if (curBean != null && curBean.getHas_lite_wechat() == 0){
                copy.setEnabled(false);
                mSwitchButton.setEnabled(false);
                helper.setTextColor(R.id.tv_simple_title, UIUtils.getColor(R.color.wx_notice_unable_text_color));
            }
        }

        // This runs after the on/off branch, so multi-plan locks the three checkboxes whatever the
        // switch state is.
        if(data.isMultiPlan()){
            cb1.setEnabled(false);
            cb2.setEnabled(false);
            cb3.setEnabled(false);
        }else {
            cb1.setEnabled(true);
            cb2.setEnabled(true);
            cb3.setEnabled(true);
        }
    }
}
