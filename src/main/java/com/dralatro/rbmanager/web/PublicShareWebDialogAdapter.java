/*
 * Binds each share-target label to a list row, putting the text in tv_name and, for the three
 * labels the dialog handles, a matching icon in img_type_ic; other labels get only their text.
 */
package com.dralatro.rbmanager.web;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;

import java.util.List;

public class PublicShareWebDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PublicShareWebDialogAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name,item);
        if(item.equals("\u5fae\u4fe1")){
            helper.setImageResource(R.id.img_type_ic,R.drawable.ic_06);
        }else if(item.equals("\u670b\u53cb\u5708")){
            helper.setImageResource(R.id.img_type_ic,R.drawable.ic_22);
        }else if(item.equals("\u4fdd\u5b58")){
            helper.setImageResource(R.id.img_type_ic,R.drawable.ic_07);
        }
    }
}
