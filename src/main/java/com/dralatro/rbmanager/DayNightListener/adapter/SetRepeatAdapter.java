/*
 * Binds each repeat option to a row of setrepeat_item_list, showing its text and picking which of
 * two icons is visible from the item's jump and selected flags. The owning popup changes those
 * flags and calls notifyDataSetChanged to run this binding again.
 */
package com.dralatro.rbmanager.DayNightListener.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.DayNightListener.model.SetRepeatModel;
import com.dralatro.rbmanager.R;

import java.util.List;

public class SetRepeatAdapter extends BaseQuickAdapter<SetRepeatModel,BaseViewHolder> {

    private boolean isEditMode = false;

    public SetRepeatAdapter(List<SetRepeatModel> data) {
        super(R.layout.setrepeat_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SetRepeatModel item) {
        helper.setText(R.id.tv_id, item.getTxtStr());

        ImageView  iv_dlgsel = helper.getView(R.id.iv_dlgsel_id);
        ImageView  iv_left = helper.getView(R.id.iv_left_id);
        // A jump row always shows exactly one icon: the selection icon when it is selected, and
        // the left icon otherwise.
        if(item.isJmpFlag()){
            if( item.isSelFlag() ){
                iv_left.setVisibility(View.GONE);
                iv_dlgsel.setVisibility(View.VISIBLE);
            }else{
                iv_left.setVisibility(View.VISIBLE);
                iv_dlgsel.setVisibility(View.GONE);
            }
        }else{
            // A plain row never shows the left icon, and only the selection icon follows the
            // selected flag.
            iv_left.setVisibility(View.GONE);
            if( item.isSelFlag() ){
                iv_dlgsel.setVisibility(View.VISIBLE);
            }else{
                iv_dlgsel.setVisibility(View.GONE);
            }
        }

    }

}
