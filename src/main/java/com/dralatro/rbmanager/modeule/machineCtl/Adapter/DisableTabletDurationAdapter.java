/*
 * Lists disable-duration choices in minutes, where two negative values stand for fixed special
 * labels, and highlights one selected row.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;

import java.util.List;

public class DisableTabletDurationAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    /**
     * Position of the highlighted row; it starts at 0, so the first choice is selected until
     * setSelected is called.
     */
    private int selectedItemIndex=0;
    public DisableTabletDurationAdapter(List<Integer> data) {
        super(R.layout.activity_disable_tablet_duration_item,data);
    }

    /**
     * Only stores the index; rows show the change when they are next bound, so callers need to
     * notify the adapter.
     */
    public void setSelected(int position){
        selectedItemIndex=position;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        TextView tv=helper.getView(R.id.tv_disable_duration_item);

        // -1 and -2 get fixed labels; any other value, such as 15, is shown as "15分钟".
        if(item==-1){
            tv.setText("保持禁用");
        }else if(item==-2){
            tv.setText("其它时长");
        }else{
            tv.setText(item.toString()+"分钟");
        }

        if(selectedItemIndex==helper.getBindingAdapterPosition()){
            tv.setSelected(true);
        }else{
            tv.setSelected(false);
        }
    }
}
