/*
 * Binds the DD variant's advanced-mode row, view type 1, for LiteDDProAdapter. The switch is
 * checked only when the entity's status is 2, and clicks on the copy view go to the adapter's
 * child-click listener. Unlike LiteAdvancedProvider, it never changes enabled state or title
 * colour.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

/**
 * DD模式：高级模式UI
 */
public class LiteAdvancedDDProvider extends BaseItemProvider<LiteProEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        // Must equal the type that LiteProEntity.getType returns for advanced rows, because the
        // adapter matches the two.
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.lite_advanced_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteProEntity data, int position) {
        // The copy view carries the click, so the adapter's child-click listener decides what a
        // tap does.
        helper.addOnClickListener(R.id.switch_wechat_advanced_copy);
        SwitchButton mSwitchButton = (SwitchButton) helper.getView(R.id.switch_wechat);
        int status = data.getStatus();
        helper.getView(R.id.switch_wechat_advanced_copy);

        Util.getCurDataBean();

        // Status 2 means on; any other value, including 1, shows off.
        if (status == 2) {
            mSwitchButton.setChecked(true);
        } else {
            mSwitchButton.setChecked(false);
        }
    }
}
