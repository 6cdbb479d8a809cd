/*
 * Lists the unlock duration options of TempUnlockTimeDialog, each with its title and an icon that
 * marks whether it is selected. Long presses on the row are forwarded to the host's child
 * long-click listener.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.TempUnlockTimeDialog;

import java.util.List;

public class TempUnlockTimeAdapter extends BaseQuickAdapter<TempUnlockTimeDialog.ItemInfo, BaseViewHolder> {
    public TempUnlockTimeAdapter(List<TempUnlockTimeDialog.ItemInfo> data) {
        super(R.layout.list_item_temp_unlock_time_list,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TempUnlockTimeDialog.ItemInfo itemInfo) {
        helper.addOnLongClickListener(R.id.root);
        helper.setText(R.id.text,itemInfo.title);
        // Both branches set the icon, so a recycled row never keeps a stale selection mark.
        if(itemInfo.isSelect){
            helper.setImageResource(R.id.icon,R.drawable.bind_list_admin_icon);
        }else{
            helper.setImageResource(R.id.icon,R.drawable.bind_list_not_admin_icon);
        }
    }
}
