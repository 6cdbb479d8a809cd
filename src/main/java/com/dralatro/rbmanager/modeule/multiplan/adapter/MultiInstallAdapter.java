/*
 * Binds each app in an install list. It loads the logo with Glide and shows the app name. The
 * remove action sends clicks to the child-click listener and is visible only while the item's
 * hasRemove flag is true.
 */
package com.dralatro.rbmanager.modeule.multiplan.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.multiplan.Bean.MultiInstallAppBean;

import java.util.List;

public class MultiInstallAdapter extends BaseQuickAdapter<MultiInstallAppBean, BaseViewHolder> {

    public MultiInstallAdapter(List<MultiInstallAppBean> data) {
        super(R.layout.multi_install_adapter_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiInstallAppBean item) {
        helper.addOnClickListener(R.id.tv_remove_id);
        ImageView iv = helper.getView(R.id.iv_icon_id);
        Glide.with(mContext).load(item.getLogo()).into(iv);
        helper.setText(R.id.tv_appname_id, item.getAppName());
        // Visibility is set in both branches so a recycled row never keeps the previous item's
        // remove state.
        if (item.isHasRemove()) {
            helper.setVisible(R.id.tv_remove_id, true);
        } else {
            helper.setVisible(R.id.tv_remove_id, false);
        }
    }
}
