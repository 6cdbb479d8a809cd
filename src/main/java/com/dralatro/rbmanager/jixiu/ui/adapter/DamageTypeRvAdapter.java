/*
 * Binds damage types to list_item_damage_type rows as a single text label showing the record's
 * title, styled as a pressed or unpressed button by the item's select flag.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.DamageType;

public class DamageTypeRvAdapter extends BaseQuickAdapter<DamageType, BaseViewHolder> {




    /**
     * Starts with no data; rows appear once data is supplied to the adapter later.
     */
    public DamageTypeRvAdapter() {
        super(R.layout.list_item_damage_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, DamageType item) {
        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getDataBean().getTitle());
        // Text color and background are both set in each branch, so recycled rows keep no earlier
        // state.
        if (item.getIsSelect()) {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_fault_type_pressed_shape));
        } else {
            textView.setTextColor(Color.parseColor("#ff8500"));
            textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_fault_type_unpressed_shape));
        }


    }
}
