/*
 * Binds each dialog item to a row that loads the item's command icon with the avatar image options
 * and marks the selected item by showing two indicator icons. The adapter starts with no data, so
 * the owning dialog must supply the items, and the selection flag is read from each item again on
 * every bind.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.MamiCustomDialog;
import com.dralatro.rbmanager.util.GlideUtil;

public class MamiCustomDialogListAdapter extends BaseQuickAdapter<MamiCustomDialog.ItemBean, BaseViewHolder> {

    public MamiCustomDialogListAdapter() {
        super(R.layout.list_item_mami_custom_dialog_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MamiCustomDialog.ItemBean item) {
        ImageView selectIcon = helper.getView(R.id.select_icon);
        ImageView rightIcon = helper.getView(R.id.right_icon);
        ImageView icon = helper.getView(R.id.icon);

        GlideUtil.load(mContext, item.getCmdListBean().getIcon(), icon, GlideUtil.getAvatarOptions());
        // Both indicators use INVISIBLE rather than GONE, so the row keeps the same layout size
        // whether or not it is selected.
        if (item.isSelect()) {
            selectIcon.setVisibility(View.VISIBLE);
            rightIcon.setVisibility(View.VISIBLE);
        } else {
            selectIcon.setVisibility(View.INVISIBLE);
            rightIcon.setVisibility(View.INVISIBLE);
        }
    }
}
