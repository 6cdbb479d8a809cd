/*
 * Binds ApplyBean rows to list_item_reqins_app_list1: icon loaded with Glide from applet_icon, the
 * applet name, and two buttons whose clicks go to the adapter's child-click listener.
 */
package com.dralatro.rbmanager.modeule.applet.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.applet.presenter.bean.AppletListBean;

import java.util.List;

public class LiteApplyAdapter extends BaseQuickAdapter<AppletListBean.DataBean.ApplyBean, BaseViewHolder> {

    public LiteApplyAdapter(List<AppletListBean.DataBean.ApplyBean> data) {
        super(R.layout.list_item_reqins_app_list1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppletListBean.DataBean.ApplyBean item) {

        ImageView appIcon = helper.getView(R.id.app_icon);
        // Glide loads the icon into the holder's ImageView, so a recycled row shows the new icon
        // once loading finishes.
        Glide.with(mContext)
                .load(item.getApplet_icon())
                .into(appIcon);
        helper.setText(R.id.app_name, item.getApplet_name());

        // Both buttons are registered, so the listener must tell them apart by view id.
        helper.addOnClickListener(R.id.btn_en_id);
        helper.addOnClickListener(R.id.btn_disen_id);
    }
}
