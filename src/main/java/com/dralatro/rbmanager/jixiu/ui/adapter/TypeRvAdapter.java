/*
 * Shows type tags as text chips whose text colour and background shape swap with each item's
 * selection flag.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.TypeItem;

import java.util.ArrayList;

public class TypeRvAdapter extends BaseQuickAdapter<TypeItem,BaseViewHolder> {


    public TypeRvAdapter(ArrayList<TypeItem> list ){
        super(R.layout.list_item_type,list);
    }

    @Override
    protected void convert(BaseViewHolder helper,TypeItem item) {
        TextView text=(TextView)helper.getView(R.id.text);
        text.setText(item.getTitle());
        // Selected chips get #ffffff text on the pressed shape, and unselected chips get #ff8500
        // text on the unpressed shape. Both branches set colour and background, so a recycled chip
        // never keeps the other state's look.
        if(item.getIsSelect()){
            text.setTextColor(Color.parseColor("#ffffff"));
            text.setBackground(text.getResources().getDrawable(R.drawable.btn_fault_type_pressed_shape));
        }else{
            text.setTextColor(Color.parseColor("#ff8500"));
            text.setBackground(text.getResources().getDrawable(R.drawable.btn_fault_type_unpressed_shape));
        }
    }
}
