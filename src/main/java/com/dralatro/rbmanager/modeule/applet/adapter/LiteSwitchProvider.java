/*
 * Binds a named on/off row, view type 3, from the entity's switch bean: the name goes to
 * tv_applet_name and the status to the switch. Taps go through the copy view to the adapter's
 * child-click listener. Rows of this type need a non-null getSwitchBean.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;
import com.suke.widget.SwitchButton;

public class LiteSwitchProvider extends BaseItemProvider<LiteProEntity, BaseViewHolder> {

    private static final String TAG = "LiteSwitchProvider";

    @Override
    public int viewType() {
        // Subclasses such as LiteDDWebSwitchProvider inherit this value and so share view type 3.
        return 3;
    }

    @Override
    public int layout() {
        return R.layout.lite_switch_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteProEntity data, int position) {
        helper.addOnClickListener(R.id.switch_button_copy);
        helper.setText(R.id.tv_applet_name, data.getSwitchBean().getSwitch_name());
        SwitchButton switchButton = helper.getView(R.id.switch_button_id);
        Log.i(TAG, "convert: " + data.getSwitchBean().getSwitch_name());
        // The switch only shows the bean's status; changes reach the adapter through the copy
        // view's click.
        switchButton.setChecked(data.getSwitchBean().isSwitch_status());

    }
}
