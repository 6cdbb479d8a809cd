/*
 * Binds a list of SetRepeatModel options, each row showing its text and a check icon that appears
 * only when the option's selFlag is set.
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

public class SetDaysAdapter extends BaseQuickAdapter<SetRepeatModel, BaseViewHolder> {
    private boolean isEditMode;
    
    public SetDaysAdapter(List<SetRepeatModel> data) {
        super(R.layout.setdays_item_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SetRepeatModel item) {
        holder.setText(R.id.tv_id, item.getTxtStr());
        ImageView iv = holder.getView(R.id.iv_dlgsel_id);
        if (item.isSelFlag()){
            iv.setVisibility(View.VISIBLE);
        }else {
            // GONE removes the icon from layout, unlike the INVISIBLE used by the popup adapters,
            // so an unselected row leaves no space for it.
            iv.setVisibility(View.GONE);
        }
    }
}
