/*
 * Binds the innermost items of the content tree as rows with a name and a selection marker;
 * GuoXueAdapter supplies the list and handles the taps.
 */
package com.dralatro.rbmanager.DayNightListener.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.DayNightListener.model.GuoXueModel;
import com.dralatro.rbmanager.R;

import java.util.List;

public class GuoxueItemAdpater extends BaseQuickAdapter<GuoXueModel.Children, BaseViewHolder> {
    public GuoxueItemAdpater(@Nullable List<GuoXueModel.Children> data) {
        super(R.layout.guoxue_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GuoXueModel.Children item) {
        helper.setText(R.id.tv_item_name, item.getName());
        ImageView selItem = helper.getView(R.id.sel_item);
        // The marker is set to INVISIBLE, not GONE, so each row keeps its space whether it is
        // selected or not.
        if (item.isSel()) {
            selItem.setVisibility(View.VISIBLE);
        } else {
            selItem.setVisibility(View.INVISIBLE);
        }
    }
}
