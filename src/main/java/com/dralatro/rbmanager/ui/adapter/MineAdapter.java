/*
 * Binds the entries of the personal page list, each with an icon, a title, a tip text and an
 * optional bind button, and sends taps on the row and the button to the item child click listener.
 * A spacer is shown only on the row at layout position 2. A badge appears only on the row whose
 * title reads the settings label while Util reports an agreement update.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.MineEntity;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;

public class MineAdapter extends BaseQuickAdapter<MineEntity, BaseViewHolder> {

    public MineAdapter(ArrayList<MineEntity> mineDatas) {
        super(R.layout.list_item_mine, mineDatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineEntity item) {
        helper.addOnClickListener(R.id.item_layout, R.id.btn_bind);
        View spaceLayout = helper.getView(R.id.space_layout);
        if (helper.getLayoutPosition() == 2) {
            spaceLayout.setVisibility(View.VISIBLE);
        } else {
            spaceLayout.setVisibility(View.GONE);
        }

        if (item.isShowBtnBind) {
            helper.setVisible(R.id.btn_bind, true);
        } else {
            helper.setVisible(R.id.btn_bind, false);
        }
        helper.setImageResource(R.id.title_icon, item.iconResId);
        helper.setText(R.id.title, item.titleName);
        helper.setText(R.id.tip_text, item.tipText);
        TextView tips = helper.getView(R.id.title);
        // The title is read back from the view, so the match is against the exact text bound just
        // above.
        if (Util.isShowAgreementUpdate() && tips.getText().equals("设置")) {
            helper.setVisible(R.id.badge_img, true);
        } else {
            helper.setVisible(R.id.badge_img, false);
        }

    }

}
