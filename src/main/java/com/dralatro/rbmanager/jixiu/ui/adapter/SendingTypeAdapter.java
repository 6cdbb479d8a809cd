/*
 * Renders two shipping choices. The layout position picks the icon, title and a fixed subtitle,
 * and each item's selection flag shows or hides the check mark. Only positions 0 and 1 are filled,
 * so later rows keep recycled content.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class SendingTypeAdapter extends BaseQuickAdapter<SendingType,BaseViewHolder> {

    public SendingTypeAdapter(ArrayList<SendingType> list){
        super(R.layout.list_item_sending_type_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendingType item) {
        int position=helper.getLayoutPosition();
        if(position==0){
            helper.setImageResource(R.id.item_icon,R.drawable.repair_express_picker);
            helper.setText(R.id.text1, UIUtils.getString(R.string.repair_sending_type_item0_text0));
            // The subtitles are literal text in the code, while the titles come from string
            // resources.
            helper.setText(R.id.text2,"顺丰快递上门取件");
        }else if(position==1){
            helper.setImageResource(R.id.item_icon,R.drawable.repair_express_self);
            helper.setText(R.id.text1, UIUtils.getString(R.string.repair_sending_type_item1_text0));
            helper.setText(R.id.text2,"保内支持顺丰、圆通到付，保外自付邮费");
        }
        // INVISIBLE keeps the mark's space, so rows do not shift when selection changes.
        if(item.getIsSelect()){
            helper.getView(R.id.select_icon).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.select_icon).setVisibility(View.INVISIBLE);
        }
    }
}
