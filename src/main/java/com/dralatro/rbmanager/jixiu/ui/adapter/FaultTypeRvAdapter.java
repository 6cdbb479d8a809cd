/*
 * Binds fault types to list_item_fault_type rows as one text label taken from the damage record's
 * title, with its text color and background shape chosen as pressed or unpressed according to the
 * item's select flag.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.FaultType;

import java.util.ArrayList;

public class FaultTypeRvAdapter extends BaseQuickAdapter<FaultType, BaseViewHolder> {




    public FaultTypeRvAdapter(ArrayList<FaultType> data) {
        super(R.layout.list_item_fault_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaultType item) {

        TextView textView = helper.getView(R.id.text);
        textView.setText(item.getDamageBean().getTitle());
        // Selected and unselected rows use the same colors and shapes as the damage type list, and
        // both are set on every bind.
        if(item.getIsSelect()){
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_fault_type_pressed_shape));
        }else{
            textView.setTextColor(Color.parseColor("#ff8500"));
            textView.setBackground(textView.getResources().getDrawable(R.drawable.btn_fault_type_unpressed_shape));
        }



    }
}
