/*
 * Shows price-list rows with a name and a price prefixed by "¥ ", striping row backgrounds by
 * parity. The adapter starts with no data, which the caller supplies later through the base
 * adapter.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.PriceAccessoryResponse;
import com.dralatro.rbmanager.util.UIUtils;

public class PriceAccessoryRvAdapter extends BaseQuickAdapter<PriceAccessoryResponse.DataBean, BaseViewHolder> {

    /**
     * Index 0 colours even rows and index 1 colours odd rows.
     */
    private int itemBgColors[]={R.color.list_item_price_accessory_list_dan_textcolor,R.color.list_item_price_accessory_shuang_textcolor};

    public PriceAccessoryRvAdapter( ){
        super(R.layout.list_item_price_accessory_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceAccessoryResponse.DataBean item) {

        int position=helper.getLayoutPosition();

        // Position 4 gives 4%2 == 0 and the first colour. A position of -1 gives -1 and matches
        // neither branch, so the background stays as it was.
        if(position%2==0){
            helper.setBackgroundColor(R.id.root,UIUtils.getColor(itemBgColors[0]));
        }else if(position%2==1){
            helper.setBackgroundColor(R.id.root,UIUtils.getColor(itemBgColors[1]));
        }
        helper.setText(R.id.name,item.getTitle());
        helper.setText(R.id.price,"¥ "+item.getPrice());
    }
}
