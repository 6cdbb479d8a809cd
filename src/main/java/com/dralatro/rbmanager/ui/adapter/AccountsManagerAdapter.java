/*
 * Binds each bound-device entry to a row showing its avatar, real name, model and selection mark,
 * and registers the row's clickable children so the host receives their item-child clicks.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.BindDeviceInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class AccountsManagerAdapter extends BaseQuickAdapter<BindDeviceInfo, BaseViewHolder> {
    public AccountsManagerAdapter(List<BindDeviceInfo> data) {
        super(R.layout.list_item_account_bind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindDeviceInfo item) {
        // The avatar string is kept as the ImageView tag, so a recycled row that already shows the
        // same avatar skips a new Glide load; a different avatar is loaded and the tag is updated.
        if (!item.getDataBean().getAvatar().equals(((ImageView) helper.getView(R.id.user_icon)).getTag())) {
            GlideUtil.load(mContext, Util.getHeadImgUri(item.getDataBean().getAvatar()), ((ImageView) helper.getView(R.id.user_icon)),
                    GlideUtil.getMineAvadarOptions());
            ((ImageView) helper.getView(R.id.user_icon)).setTag(item.getDataBean().getAvatar());
        }

        // Registers four child views for the adapter's item-child click callbacks.
        helper.addOnClickListener(R.id.right, R.id.content, R.id.user_icon, R.id.tv_right_detail);
        helper.setText(R.id.user_name, item.getDataBean().getReal_name());
        helper.setText(R.id.model, item.getDataBean().getModel());

        // Set in both directions because rows are recycled and may still carry the previous
        // entry's state.
        if (item.getSelect()) {
            helper.setVisible(R.id.select_icon, true);
        } else {
            helper.setVisible(R.id.select_icon, false);
        }

    }

    /**
     * Ids follow the position rather than the entry, so an entry's id changes whenever it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
