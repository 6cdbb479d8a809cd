/*
 * Binds each CommandListItemBean to a popup row. The row shows the command name, an icon
 * background chosen by comparing the name with four fixed string literals (a name matching none
 * gets the same background as the first literal), and a text colour that marks the selected entry.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.List;

public class CommandListPopupWindowAdapter extends BaseQuickAdapter<CommandListItemBean, BaseViewHolder> {


    public CommandListPopupWindowAdapter(List<CommandListItemBean> commandListItemBeanList) {
        super(R.layout.list_item_command_list_popup_window, commandListItemBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommandListItemBean item) {
        // The name is read from the nested command bean, so every item must carry one before it is
        // bound.
        helper.setText(R.id.command_text,item.getCommandListBean().getName());
        ((TextView)helper.getView(R.id.command_text)).setSelected(true);
        String type = item.getCommandListBean().getName();
        // The first literal is the same name CommandRecordActivity.initData gives its all-records
        // entry, so that entry gets the all-records icon.
        if(type.equals("\u6240\u6709\u8bb0\u5f55")){
            helper.setBackgroundRes(R.id.icon, R.drawable.btn_command_list_item_all_bg);
        }else if(type.equals("\u5e94\u7528\u7ba1\u63a7")){
            helper.setBackgroundRes(R.id.icon, R.drawable.btn_command_list_item_yygk_bg);
        }else if(type.equals("\u6574\u673a\u7ba1\u63a7")){
            helper.setBackgroundRes(R.id.icon, R.drawable.btn_command_list_item_zjgk_bg);
        }else if(type.equals("\u5bc6\u7801\u7ba1\u63a7")){
            helper.setBackgroundRes(R.id.icon, R.drawable.btn_command_list_item_mmgk_bg);
        }else{
            helper.setBackgroundRes(R.id.icon, R.drawable.btn_command_list_item_all_bg);
        }
        // Re-evaluated on each bind, so the colours follow the flags after the popup calls
        // notifyDataSetChanged.
        if(item.getSelect()){
            helper.setTextColor(R.id.command_text,UIUtils.getColor(R.color.command_record_command_list_item_select_color));
        }else{
            helper.setTextColor(R.id.command_text,UIUtils.getColor(R.color.command_record_command_list_item_unselect_color));
        }
    }
}
