/*
 * Renders repair-history rows with a status label, the model name, and a serial number and
 * creation time filled into format strings, plus an appraise section shown only in one state. Taps
 * on the status button, the row content and the appraise button are registered as child clicks,
 * which the screen handles through the base adapter's child click listener.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.response.HistoryResponse;
import com.dralatro.rbmanager.jixiu.util.JixiuUtil;

public class RepairHistoryAdapter extends BaseQuickAdapter<HistoryResponse.DataBeanX.DataBean, BaseViewHolder> {

    public RepairHistoryAdapter(){
        super(R.layout.list_item_repair_history);
    }

    @Override
    protected void convert(BaseViewHolder helper,HistoryResponse.DataBeanX.DataBean item) {
        helper.setText(R.id.btn_history, JixiuUtil.getStatusString(item.getStatus()));
        helper.setText(R.id.model_name,item.getModel_name());
        // The status button is used only to reach Resources for the two format strings.
        TextView btn_history=(TextView)helper.getView(R.id.btn_history);
        helper.setText(R.id.pr_sn,String.format(btn_history.getResources().getString(R.string.add_device_sn_text),item.getSn()));
        helper.setText(R.id.create_time,String.format(btn_history.getResources().getString(R.string.add_device_create_time_text),item.getCreated_at()));
        // The section shows only when status is 900 and appraise is 0. Any other pair hides it
        // with GONE, so it takes no space.
        if(item.getStatus()==900&&item.getAppraise()==0){
            helper.getView(R.id.appraise_layout).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.appraise_layout).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.btn_history,R.id.history_content,R.id.btn_appraise);
    }
}
