/*
 * Binds SendingType entries to payment-choice rows. The row's layout position, not the item, picks
 * the label and icon, and the item's selection flag shows or hides the check mark. The caller's
 * list goes to the base adapter, so toggling flags and then refreshing updates the marks.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class PayTypeRvAdapter extends BaseQuickAdapter<SendingType,BaseViewHolder> {

    public PayTypeRvAdapter(ArrayList<SendingType> list){
        super(R.layout.list_item_pay_type,list);
    }

    @Override
    protected void convert(BaseViewHolder helper,SendingType item) {
        int position=helper.getLayoutPosition();
        ImageView pay_type_icon=(ImageView)helper.getView(R.id.pay_type_icon);
        // Only positions 0 and 1 get a label and icon; any later row keeps whatever a recycled
        // view last held.
        if(position==0){
            helper.setText(R.id.text, UIUtils.getString(R.string.repair_pay_choice_type_item0_text0));
            pay_type_icon.setBackgroundResource(R.drawable.weixin_icon);
        }else if(position==1){
            helper.setText(R.id.text,UIUtils.getString(R.string.repair_pay_choice_type_item0_text1));
            pay_type_icon.setBackgroundResource(R.drawable.zhifubao_icon);
        }
        if(item.getIsSelect()){
            helper.getView(R.id.select_icon).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.select_icon).setVisibility(View.INVISIBLE);
        }
    }
}
