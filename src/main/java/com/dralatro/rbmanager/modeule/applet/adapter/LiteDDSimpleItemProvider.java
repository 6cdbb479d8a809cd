/*
 * Binds the DD variant's simple-mode row, view type 0. The title reads "简易模式" when an advanced
 * mode also exists, and "开启小程序管控" otherwise. The switch is checked, and layout_dd shown, only when
 * level is nonzero and status is 1. Taps go through the copy view to the adapter's child-click
 * listener.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;
import com.dralatro.rbmanager.util.LogCat;
import com.suke.widget.SwitchButton;

/**
 * DD模式：简易模式UI
 */
public class LiteDDSimpleItemProvider extends BaseItemProvider<LiteProEntity, BaseViewHolder> {
    private static final String TAG = "LiteDDSimpleItemProvide";

    @Override
    public int viewType() {
        return 0;
    }

    @Override
    public int layout() {
        return R.layout.lite_simple_dd_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteProEntity data, int position) {

        SwitchButton mSwitchButton = helper.getView(R.id.switch_dd);
        LinearLayout layout = helper.getView(R.id.layout_dd);
        helper.getView(R.id.switch_dd_copy);
        // The copy view takes the click, so the adapter's child-click listener handles taps rather
        // than the switch itself.
        helper.addOnClickListener(R.id.switch_dd_copy);
        TextView title = ((TextView) helper.getView(R.id.tv_simple_title));
        LogCat.debug(TAG,"hasAdvanced = " + data.isHasAdvanced());
        // hasAdvanced only changes the title text; it does not change the switch logic.
        if(data.isHasAdvanced()){
            title.setText("简易模式");
        }else {
            title.setText("开启小程序管控");
        }

        int level = data.getLevel();//预设强度
        int status = data.getStatus();//开关状态

        // Both conditions are needed: level 2 with status 1 shows on and expands layout_dd, while
        // level 0 with status 1, or level 2 with status 0, shows off and hides it.
        if (level != 0 && status == 1) {
            mSwitchButton.setChecked(true);
            layout.setVisibility(View.VISIBLE);
        } else {
            mSwitchButton.setChecked(false);
            layout.setVisibility(View.GONE);
        }
    }
}
