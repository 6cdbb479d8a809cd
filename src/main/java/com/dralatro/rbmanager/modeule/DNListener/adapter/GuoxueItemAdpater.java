/*
 * Binds the innermost level of the book tree, one row per grandchild entry, showing its name and a
 * check icon whose visibility follows the entry's selected flag. Click handling is attached by the
 * outer adapter that creates it.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.GuoXueModel;

import java.util.List;

public class GuoxueItemAdpater extends BaseQuickAdapter<GuoXueModel.Children, BaseViewHolder> {

    public GuoxueItemAdpater(@Nullable List<GuoXueModel.Children> data) {
        super(R.layout.guoxue_item_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GuoXueModel.Children item) {
        holder.setText(R.id.tv_item_name, item.getName());
        ImageView iv = holder.getView(R.id.sel_item);
        if (item.isSel()){
            iv.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE keeps the icon's space so names stay aligned.
            iv.setVisibility(View.INVISIBLE);
        }

    }
}
