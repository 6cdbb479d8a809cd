/*
 * Renders a two-row choice list in one of two modes fixed at construction: shipping-type rows with
 * a title and a subtitle, or invoice-type rows with a title only. The layout position picks the
 * string pair, and each item's selection flag controls the check mark.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class SendingTypeRvAdapter extends BaseQuickAdapter<SendingType,BaseViewHolder> {

    /**
     * Set only in the constructor, so every row of one adapter uses the same mode.
     */
    private boolean isSendingType;
    public SendingTypeRvAdapter(ArrayList<SendingType> list,boolean isSendingType){
        super(R.layout.list_item_sending_type,list);
        this.isSendingType=isSendingType;
    }

    @Override
    protected void convert(BaseViewHolder helper,SendingType item) {
        // Positions other than 0 and 1 get no text.
        int position=helper.getLayoutPosition();
        if(position==0){
            if(isSendingType){
             helper.setText(R.id.text1,UIUtils.getString(R.string.repair_sending_type_item0_text0));
             helper.setText(R.id.text2,UIUtils.getString(R.string.repair_sending_type_item0_text1));
            }else{
             helper.setText(R.id.text1,UIUtils.getString(R.string.repair_invoice_type_item0_text0));
             // text2 is hidden but keeps its space. No branch shows it again, which holds because
             // an adapter's mode cannot change.
             helper.getView(R.id.text2).setVisibility(View.INVISIBLE);
            }
        }else if(position==1){
            if(isSendingType){
              helper.setText(R.id.text1,UIUtils.getString(R.string.repair_sending_type_item1_text0));
              helper.setText(R.id.text2,UIUtils.getString(R.string.repair_sending_type_item1_text1));
            }else{
              helper.setText(R.id.text1,UIUtils.getString(R.string.repair_invoice_type_item1_text0));
              helper.getView(R.id.text2).setVisibility(View.INVISIBLE);
            }
        }
        if(item.getIsSelect()){
            helper.getView(R.id.select_icon).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.select_icon).setVisibility(View.INVISIBLE);
        }
    }

}
