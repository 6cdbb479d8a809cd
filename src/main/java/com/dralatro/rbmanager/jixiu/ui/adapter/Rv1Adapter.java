/*
 * Shows RV1Item entries, each with its name and a check mark that appears when the item's isSelect
 * flag is set. The caller changes selection on the list it passed in.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.RV1Item;

import java.util.ArrayList;

public class Rv1Adapter extends BaseQuickAdapter<RV1Item,BaseViewHolder> {

    public Rv1Adapter(ArrayList<RV1Item> list ){
        super(R.layout.list_item_district_title_layout,list);
    }

    @Override
    protected void convert(BaseViewHolder helper,RV1Item item) {
        TextView name=(TextView)helper.getView(R.id.name);
        ImageView select_icon=(ImageView)helper.getView(R.id.select_icon);
        name.setText(item.name);
        // INVISIBLE keeps the icon's space, so the row does not reflow when selection changes.
        if(item.isSelect){
         select_icon.setVisibility(View.VISIBLE);
        }else{
         select_icon.setVisibility(View.INVISIBLE);
        }
    }
}
