/*
 * Renders a list of day models as tappable chips whose look depends on each item's selected flag
 * and on one adapter-wide enabled switch. While the adapter is disabled, every row gets the same
 * grey style whatever its selection.
 */
package com.dralatro.rbmanager.modeule.DNListener.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.DNListener.model.DaysModel;

import java.util.List;

public class DaysAdapter extends BaseQuickAdapter<DaysModel, BaseViewHolder> {
    private boolean isEnable = true;
    public DaysAdapter(List<DaysModel> data) {
        super(R.layout.days_adapter_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DaysModel item) {
        View bg = holder.getView(R.id.bg_view);
        TextView textView = holder.getView(R.id.name);
        // The enabled check is made first, so a disabled adapter ignores isSel entirely and shows
        // selected and unselected days alike.
        if (isEnable) {
            if (item.isSel()) {
                bg.setBackgroundResource(R.drawable.dn_days_item_select_bg);
                textView.setTextColor(Color.parseColor("#ffffff"));
            } else {
                bg.setBackgroundResource(R.drawable.dn_days_item_unselect_bg);
                textView.setTextColor(Color.parseColor("#FF8C33"));
            }
        } else {
            bg.setBackgroundResource(R.drawable.dn_days_item_unenable_bg);
            textView.setTextColor(Color.parseColor("#FF999999"));
        }
        
        textView.setText(item.getName());
    }

    /**
     * The new value is only read when rows are bound, so a caller must refresh the list for rows
     * already on screen to change style.
     */
    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public boolean isEnable() {
        return isEnable;
    }
}
