/*
 * Fills a popup list of types. It shows each type's text, hides the underline under the row whose
 * text equals one fixed literal, and colours the text by the item's selection flag.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.TypeInfo;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class TypePopupWindowAdapter extends BaseQuickAdapter<TypeInfo, BaseViewHolder> {

    public TypePopupWindowAdapter(List<TypeInfo> list) {
        super(R.layout.list_item_type_popup_window,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeInfo item) {
        helper.setText(R.id.type_text,item.getTypeString());
        TextView type_text=(TextView)helper.getView(R.id.type_text);
        // Every row's TextView is marked selected whatever the item's state; selection is shown by
        // colour below.
        type_text.setSelected(true);

        // The comparison is against a fixed literal, so the underline depends on the exact text,
        // not on position.
        if(item.getTypeString().equals("序列号")){
            helper.setVisible(R.id.underline,false);
        }else{
            helper.setVisible(R.id.underline,true);
        }

        if(item.getSelect()){
            helper.setTextColor(R.id.type_text,UIUtils.getColor(R.color.add_device_type_select_textcolor));
        }else{
            helper.setTextColor(R.id.type_text,UIUtils.getColor(R.color.add_device_type_unselect_textcolor));
        }

    }
}
