/*
 * Binds SetRepeatModel options where two flags pick the icons: jmpFlag decides whether a row may
 * show a left image, and selFlag decides whether the check icon shows.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.SetRepeatModel;

import java.util.List;

public class SetRepeatAdapter extends BaseQuickAdapter<SetRepeatModel, BaseViewHolder> {

    public SetRepeatAdapter(List<SetRepeatModel> data) {
        super(R.layout.setrepeat_item_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SetRepeatModel item) {
        holder.setText(R.id.tv_id, item.getTxtStr());
        ImageView iv = holder.getView(R.id.iv_dlgsel_id);
        ImageView leftImg = holder.getView(R.id.iv_left_id);
        // At most one icon shows per row: a jump row shows the check when selected and the left
        // image otherwise, while a plain row never shows the left image. For example, jmpFlag true
        // with selFlag false shows only the left image.
        if (item.isJmpFlag()){
            if (item.isSelFlag()){
                leftImg.setVisibility(View.GONE);
                iv.setVisibility(View.VISIBLE);
            }else {
                leftImg.setVisibility(View.VISIBLE);
                iv.setVisibility(View.GONE);
            }
        }else{
            leftImg.setVisibility(View.GONE);
            if (item.isSelFlag()){
                iv.setVisibility(View.VISIBLE);
            }else {
                iv.setVisibility(View.GONE);
            }
        }

    }
}
