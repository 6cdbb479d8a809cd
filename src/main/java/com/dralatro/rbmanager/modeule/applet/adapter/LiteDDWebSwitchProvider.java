/*
 * Web switch row for the DD variant: it keeps LiteSwitchProvider's view type 3 and binding, uses
 * its own layout, and shows the hint line only while the switch status is true.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;

public class LiteDDWebSwitchProvider extends LiteSwitchProvider {

    @Override
    public int layout() {
        return R.layout.lite_dd_web_switch_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteProEntity data, int position) {
        // The base binding looks up tv_applet_name, switch_button_id and switch_button_copy, so
        // this layout must contain those ids as well as the hint.
        super.convert(helper, data, position);
        TextView subTitle = helper.getView(R.id.tv_lite_dd_web_switch_hint);
        if(data.getSwitchBean().isSwitch_status()) subTitle.setVisibility(View.VISIBLE);
        else subTitle.setVisibility(View.GONE);
    }
}
