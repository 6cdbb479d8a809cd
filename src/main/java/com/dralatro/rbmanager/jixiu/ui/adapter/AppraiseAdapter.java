/*
 * Binds appraise items to list_item_appraise rows; each row shows only an icon whose background
 * reflects the item's select flag, with no text or click handling bound here.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.AppraiseItem;

import java.util.ArrayList;

public class AppraiseAdapter extends BaseQuickAdapter<AppraiseItem, BaseViewHolder> {


    public AppraiseAdapter(ArrayList<AppraiseItem> data) {
        super(R.layout.list_item_appraise,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiseItem item) {
        ImageView appraiseIcon = helper.getView(R.id.icon);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // selection state.
        if(item.getSelect()){
            appraiseIcon.setBackgroundResource(R.drawable.appraise_item_icon_select);
        }else{
            appraiseIcon.setBackgroundResource(R.drawable.appraise_item_icon_unselect);
        }
    }
}
