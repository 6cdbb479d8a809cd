/*
 * Binds sending-type items to list_item_invoice_type rows: the label comes from string resources
 * by row position, not from the item, and the select icon follows the item's select flag.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.SendingType;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;

public class InvoiceTypeRvAdapter extends BaseQuickAdapter<SendingType, BaseViewHolder> {

    public InvoiceTypeRvAdapter(ArrayList<SendingType> data) {
        super(R.layout.list_item_invoice_type,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendingType item) {
        int position = helper.getLayoutPosition();
        // Only positions 0 and 1 get a label; any later row keeps whatever text its view already
        // had.
        if(position == 0){
            helper.setText(R.id.text1, UIUtils.getString(R.string.invoice_type_item0));
        }else if(position == 1){
            helper.setText(R.id.text1, UIUtils.getString(R.string.invoice_type_item1));
        }
        // INVISIBLE, unlike GONE, keeps the icon's space in the layout when the row is unselected.
        if(item.getIsSelect()){
            helper.getView(R.id.select_icon).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.select_icon).setVisibility(View.INVISIBLE);
        }
    }


}
