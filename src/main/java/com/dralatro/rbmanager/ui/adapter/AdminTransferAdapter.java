/*
 * Shows the candidates for an admin transfer as rows with an avatar, a display name and a
 * selection mark.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.TransferInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

/**
 * Describe 管理员转移
 */

public class AdminTransferAdapter extends BaseQuickAdapter<TransferInfo, BaseViewHolder> {
    public AdminTransferAdapter(List<TransferInfo> data) {
        super(R.layout.list_item_admin_transfer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferInfo item) {
        // The avatar string is stored as the ImageView tag, so rebinding a row that already shows
        // the same avatar skips reloading it through Glide.
        if (!item.getDataBean().getAvatar().equals(
                ((ImageView) helper.getView(R.id.user_icon)).getTag())) {
            GlideUtil.load(mContext,
                    Util.getHeadImgUri(item.getDataBean().getAvatar()),
                    ((ImageView) helper.getView(R.id.user_icon)),
                    GlideUtil.getMineAvadarOptions());
            ((ImageView) helper.getView(R.id.user_icon)).setTag(
                    item.getDataBean().getAvatar());
        }
        // Starts from a placeholder string resource and replaces it only when real_name is
        // non-empty; TextUtils.isEmpty treats null and an empty string alike.
        String username = UIUtils.getString(R.string.bind_list_no_realname_text);
        if (!TextUtils.isEmpty(item.getDataBean().getReal_name())) {
            username = item.getDataBean().getReal_name();
        }
        helper.setText(R.id.user_name, username);

        // Set in both directions because recycled rows keep the previous entry's visibility.
        if (item.getSelect()) {
            helper.setVisible(R.id.select_icon, true);
        } else {
            helper.setVisible(R.id.select_icon, false);
        }
    }

    /**
     * Ids follow the position rather than the entry, so an entry's id changes when the list is
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
