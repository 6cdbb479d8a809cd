/*
 * Binds edition entries for a popup list, showing each edition's name and marking the selected one
 * with a tinted row background and accent text colour. The selection itself lives in each
 * EditionInfo and is only read here.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.EditionInfo;

import java.util.List;

public class EditionPopupAdapter extends BaseQuickAdapter<EditionInfo, BaseViewHolder> {

    public EditionPopupAdapter(@Nullable List<EditionInfo> data) {
        super(R.layout.list_item_edition_popup_window, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EditionInfo item) {
        holder.setText(R.id.date_text, item.getEditionName());
        View layout = holder.getView(R.id.parent_layout);
        if (item.isSelect()) {
            // Color.parseColor reads an eight-digit value with alpha first, so this background is
            // a translucent tint over whatever is behind the row.
            layout.setBackgroundColor(Color.parseColor("#1AFF8C33"));
            holder.setTextColor(R.id.date_text, Color.parseColor("#FF7948"));
        } else {
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.setTextColor(R.id.date_text, Color.parseColor("#80000000"));
        }
    }
}
