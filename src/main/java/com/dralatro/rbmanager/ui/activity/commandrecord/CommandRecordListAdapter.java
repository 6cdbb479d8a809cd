/*
 * Binds each command-record item to one list row: the command in 【】 brackets, its description, a
 * line, icon and text colour picked by the command, and the creation time cut to minutes. convert
 * runs for every row that is bound, so each styling branch sets all three styled views, and a
 * recycled row never keeps another command's colours.
 */
package com.dralatro.rbmanager.ui.activity.commandrecord;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.UIUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description : 指令记录列表Adapter
 */
public class CommandRecordListAdapter extends BaseQuickAdapter<CommandRecordResponse.DataBean.ListBean, BaseViewHolder>{
    private static final String TAG = "PasswordRecordListAdapter";

    /**
     * Every row inflates command_record_item_layout, and the given list is handed to
     * BaseQuickAdapter as the rows' data.
     */
    public CommandRecordListAdapter(List<CommandRecordResponse.DataBean.ListBean> data) {
        super(R.layout.command_record_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommandRecordResponse.DataBean.ListBean item) {
        TextView commandText = (TextView) helper.getView(R.id.command_text);
        commandText.setText("【" + item.getCommand() + "】");
        TextView descriptionText = (TextView) helper.getView(R.id.description);
        descriptionText.setText(item.getDescription());
        String commandRecord = item.getCommand();
        // The command text is matched exactly against three labels, each with its own drawable and
        // colour set (yygk, zjgk, mmgk).
        if(commandRecord.equals("应用管控")){
            helper.setBackgroundRes(R.id.v_line, R.drawable.list_item_command_record_yygk_background);
            helper.setBackgroundRes(R.id.icon, R.drawable.list_item_command_record_yygk_background);
            helper.setTextColor(R.id.command_text, UIUtils.getColor(R.color.command_record_list_item_yygk_color));
        }else if(commandRecord.equals("整机管控")){
            helper.setBackgroundRes(R.id.v_line, R.drawable.list_item_command_record_zjgk_background);
            helper.setBackgroundRes(R.id.icon, R.drawable.list_item_command_record_zjgk_background);
            helper.setTextColor(R.id.command_text, UIUtils.getColor(R.color.command_record_list_item_zjgk_color));
        }else if(commandRecord.equals("密码管控")){
            helper.setBackgroundRes(R.id.v_line, R.drawable.list_item_command_record_mmgk_background);
            helper.setBackgroundRes(R.id.icon, R.drawable.list_item_command_record_mmgk_background);
            helper.setTextColor(R.id.command_text, UIUtils.getColor(R.color.command_record_list_item_mmgk_color));
        }else{
            // Any other command falls back to the same yygk styling as 应用管控.
            helper.setBackgroundRes(R.id.v_line, R.drawable.list_item_command_record_yygk_background);
            helper.setBackgroundRes(R.id.icon, R.drawable.list_item_command_record_yygk_background);
            helper.setTextColor(R.id.command_text, UIUtils.getColor(R.color.command_record_list_item_yygk_color));
        }
        TextView dateText = (TextView) helper.getView(R.id.date_text);
        try{
            String rxDate = item.getCreate_time();

            // create_time must match yyyy-MM-dd HH:mm:ss; it is parsed and printed again as
            // yyyy-MM-dd HH:mm, so only the seconds are dropped.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(rxDate);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            dateText.setText(simpleDateFormat2.format(date));
        }catch (ParseException e){
            // On a parse failure date_text is not set here and keeps whatever text it already
            // holds.
            e.printStackTrace();
        }
    }
}
