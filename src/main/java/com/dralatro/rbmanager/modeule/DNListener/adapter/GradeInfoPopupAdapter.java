/*
 * Binds grade entries for a popup list. Each row shows the grade text, and a row whose GradeInfo
 * is selected gets a visible check icon and accent text while the rest get grey text.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.GradeInfo;

import java.util.List;

public class GradeInfoPopupAdapter extends BaseQuickAdapter<GradeInfo, BaseViewHolder> {

    public GradeInfoPopupAdapter(@Nullable List<GradeInfo> data) {
        super(R.layout.list_item_grade_popup_window, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GradeInfo item) {
        holder.setText(R.id.date_text, item.getGrade());
        View layout = holder.getView(R.id.select_icon);
        if (item.getSelect()) {
            layout.setVisibility(View.VISIBLE);
            holder.setTextColor(R.id.date_text, Color.parseColor("#FF7948"));
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so grade text stays aligned
            // whether or not a row is selected.
            layout.setVisibility(View.INVISIBLE);
            holder.setTextColor(R.id.date_text, Color.parseColor("#80000000"));
        }
    }
}
