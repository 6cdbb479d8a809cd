/*
 * Binds repair log entries to list_item_repair_log rows. Each row shows a title and a date, then
 * at most one action area chosen by log status: the express route area, the return route area with
 * a received button, or the price area with pay and give-up buttons. Clicks on the six buttons go
 * to the adapter's child-click listener.
 */
package com.dralatro.rbmanager.jixiu.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.jixiu.mode.entity.RepairLogItem;

public class LogRvAdapter extends BaseQuickAdapter<RepairLogItem, BaseViewHolder> {

    private int mStatus;

    public LogRvAdapter() {
        super(R.layout.list_item_repair_log);
    }


    /**
     * Stores the status and calls notifyDataSetChanged, which rebinds every visible row.
     */
    public void setmStatus(int status){
        this.mStatus = status;
        notifyDataSetChanged();
    }




    @Override
    protected void convert(BaseViewHolder helper, RepairLogItem item) {
        helper.addOnClickListener(R.id.btn_price,R.id.btn_baogao,R.id.btn_giveup_fix,R.id.btn_exp_route,R.id.btn_go_route,R.id.btn_received);
        helper.setText(R.id.log_title,item.getLogBean().getTitle());
        helper.setText(R.id.repair_date,item.getLogBean().getDate());

        LinearLayout price_layout = (LinearLayout)helper.getView(R.id.price_layout);
        LinearLayout exp_route_layout = (LinearLayout)helper.getView(R.id.exp_route_layout);
        LinearLayout go_route_layout = (LinearLayout)helper.getView(R.id.go_route_layout);


        // All three areas are hidden first because rows are recycled; each later check reopens
        // only the area its status calls for.
        price_layout.setVisibility(View.GONE);
        exp_route_layout.setVisibility(View.GONE);
        go_route_layout.setVisibility(View.GONE);

        // The express route area needs both a come-express type of 1 and a status of 300.
        if(item.getComeExpType() == 1) {
            if (item.getLogBean().getLog_status() == 300) {
                exp_route_layout.setVisibility(View.VISIBLE);
            }
        }

        // Statuses 800 and -700 show the return route area; the received button stays enabled with
        // the not-received text until the item is marked received, then it is disabled with the
        // received text.
        if(item.getLogBean().getLog_status() == 800 || item.getLogBean().getLog_status() == -700){
            go_route_layout.setVisibility(View.VISIBLE);
            TextView btn_received = (TextView) helper.getView(R.id.btn_received);
            if(!item.getReceived()){
                btn_received.setEnabled(true);
                btn_received.setText(R.string.repair_detail_btn_received_not_text);
            }else{
                btn_received.setEnabled(false);
                btn_received.setText(R.string.repair_detail_btn_received_text);
            }
        }

        if(item.getLogBean().getLog_status() == 500){
            price_layout.setVisibility(View.VISIBLE);
            // The first price line formats the amount into a resource format string; text is then
            // reassigned to the second line's format, which depends on payment.
            String text = exp_route_layout.getResources().getString(R.string.repair_detail_price_one_text);
            helper.setText(R.id.price_one, String.format(text,item.getAmount()));
            TextView btn_price = (TextView) helper.getView(R.id.btn_price);
            TextView btn_giveup_fix = (TextView) helper.getView(R.id.btn_giveup_fix);
            // When unpaid, the pay button is enabled and give-up is shown; when paid, the pay
            // button is disabled with the paid text and give-up is hidden.
            if(!item.getIsPayed()){
                btn_price.setEnabled(true);
                btn_giveup_fix.setVisibility(View.VISIBLE);
                btn_price.setText(R.string.repair_detail_btn_price_not_pay_text);
                text = exp_route_layout.getResources().getString(R.string.repair_detail_price_two_text);

            }else{
                btn_giveup_fix.setVisibility(View.GONE);
                btn_price.setEnabled(false);
                btn_price.setText(R.string.repair_detail_btn_price_have_pay_text);
                text = exp_route_layout.getResources().getString(R.string.repair_detail_price_two_payed_text);
            }
            helper.setText(R.id.price_two,String.format(text,item.getPayAmount()));
        }
    }
}
