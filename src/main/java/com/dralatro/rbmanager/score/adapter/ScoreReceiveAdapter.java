/*
 * Binds each receiver to a list row showing the avatar, display name and model, plus either a
 * transfer button or a non-VIP notice. Transfer clicks are routed through the base adapter's
 * child-click mechanism, and item ids are row positions.
 */
package com.dralatro.rbmanager.score.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.ReceiverInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class ScoreReceiveAdapter extends BaseQuickAdapter<ReceiverInfo, BaseViewHolder> {

    public ScoreReceiveAdapter(List<ReceiverInfo> data) {
        super(R.layout.list_item_receiver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiverInfo item) {

        // The avatar string is stored as the view's tag after loading, so rebinding the same
        // avatar skips the reload. A fresh view has no tag, so the comparison fails and the image
        // loads.
        if (!item.getReceiverBean().getAvatar().equals(((ImageView) helper.getView(R.id.user_icon)).getTag())) {
            GlideUtil.load(mContext, Util.getHeadImgUri(item.getReceiverBean().getAvatar()),
                    ((ImageView) helper.getView(R.id.user_icon)), GlideUtil.getMineAvadarOptions());
            ((ImageView) helper.getView(R.id.user_icon)).setTag(item.getReceiverBean().getAvatar());
        }
        // The remark name is shown when it is non-null and non-empty; otherwise the real name is
        // shown.
        if (item.getReceiverBean().getRemark_name() != null && !item.getReceiverBean().getRemark_name().equalsIgnoreCase("")) {
            helper.setText(R.id.user_name, item.getReceiverBean().getRemark_name());
        } else {
            helper.setText(R.id.user_name, item.getReceiverBean().getReal_name());
        }
        helper.setText(R.id.model, item.getReceiverBean().getModel());
        // Both views are set in each branch because rows are recycled and would otherwise keep the
        // previous row's visibility. Only VIP receivers register the transfer click.
        if (item.getReceiverBean().getIs_vip() == 0) {
            helper.getView(R.id.btn_transfer).setVisibility(View.GONE);
            helper.getView(R.id.tv_no_vip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btn_transfer).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_no_vip).setVisibility(View.GONE);
            helper.addOnClickListener(R.id.btn_transfer);

        }

    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
