/*
 * Binds applet entries into rows showing each entry's icon, loaded by Glide from its icon URL, and
 * its name.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;

import java.util.List;

public class LiteWhiteAdapter extends BaseQuickAdapter<AppletListBean.DataBean.ApplyBean, BaseViewHolder> {


    public LiteWhiteAdapter(List<AppletListBean.DataBean.ApplyBean> data) {
        super(R.layout.lite_adapter_white_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppletListBean.DataBean.ApplyBean item) {
        ImageView ivIcon = helper.getView(R.id.app_icon);
        Glide.with(mContext).load(item.getApplet_icon()).into(ivIcon);
        helper.setText(R.id.white_name,item.getApplet_name());

        // Only the delete view is registered, so the adapter's item-child-click listener receives
        // taps on it but not on the rest of the row.
        helper.addOnClickListener(R.id.white_delete);
    }
}
