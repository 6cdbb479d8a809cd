/*
 * Binds the advanced-mode row, view type 1, for LiteProAdapter, setting the switch from the
 * entity's status, where 2 means on. When the current device record reports has_lite_wechat 0, the
 * same status also enables or disables the switch and its copy view and picks the title colour.
 * Taps arrive through the adapter's child-click listener on the copy view.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.LiteProEntity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

/**
 * 高级模式UI
 */
public class LiteAdvancedProvider extends BaseItemProvider<LiteProEntity, BaseViewHolder> {
    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.lite_advanced_item_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, LiteProEntity data, int position) {
        helper.addOnClickListener(R.id.switch_wechat_advanced_copy);
        SwitchButton mSwitchButton = (SwitchButton) helper.getView(R.id.switch_wechat);
        int status = data.getStatus();
        View copy = helper.getView(R.id.switch_wechat_advanced_copy);

        // May be null; then the enabled state and title colour are left as the recycled view had
        // them.
        DeviceListResponse.DataBean curBean = Util.getCurDataBean();

        if (status == 2) {
            mSwitchButton.setChecked(true);
            // Only devices with has_lite_wechat 0 get their controls enabled; status 2 enables
            // them with the enabled colour, any other status disables them with the unable colour.
            if (curBean != null && curBean.getHas_lite_wechat() == 0) {
                copy.setEnabled(true);
                mSwitchButton.setEnabled(true);
                helper.setTextColor(R.id.title,
                        UIUtils.getColor(R.color.wx_notice_enable_text_color));
            }

        } else {
            mSwitchButton.setChecked(false);
            if (curBean != null && curBean.getHas_lite_wechat() == 0) {
                copy.setEnabled(false);
                mSwitchButton.setEnabled(false);
                helper.setTextColor(R.id.title,
                        UIUtils.getColor(R.color.wx_notice_unable_text_color));
            }
        }
    }
}
