/*
 * Binds one time-limit plan row. Its date group, total allowed time and period list come from the
 * bean's DataBean, and the row's content is shown only while the limit switch is 1. Delete and
 * edit buttons go to the adapter's child-click handling, and delete is hidden for beans marked as
 * multi-plan.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class PeriodListProvider extends BaseItemProvider<TimeCtrlBean, BaseViewHolder> {


    @Override
    public int viewType(){
        return TimeCtrlBean.TYPE_PERIOD;
    }

    @Override
    public int layout() {
        return R.layout.adapter_period_list_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, TimeCtrlBean timeCtrlBean, int position) {
        // Both buttons are handled by the adapter's item-child click listener, which receives the
        // clicked view id and the position.
        helper.addOnClickListener(R.id.btn_delete, R.id.btn_edit);
        if (timeCtrlBean.getLimit_switch() == 1) {
            helper.getView(R.id.ll_time_item).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_time_item).setVisibility(View.GONE);
        }

        // A total of zero or less hides the total-time block, though its text is still set below.
        if (timeCtrlBean.getDataBean().getTotal_time() > 0){
            helper.getView(R.id.total_time_layout).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.total_time_layout).setVisibility(View.GONE);
        }

        // The period text and its separator line appear only when period_status is exactly 1.
        if (timeCtrlBean.getDataBean().getPeriod_status() == 1){
            helper.getView(R.id.total_line).setVisibility(View.VISIBLE);
            helper.getView(R.id.time_ver_layout).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.total_line).setVisibility(View.GONE);
            helper.getView(R.id.time_ver_layout).setVisibility(View.GONE);
        }
        helper.setText(R.id.date_tv, DateUtil.formatDate(timeCtrlBean.getDataBean().getGroup()));
        helper.setText(R.id.total_time,formatTotalTime(timeCtrlBean.getDataBean().getTotal_time()));
        helper.setText(R.id.time_ver,formatPeriod(timeCtrlBean.getDataBean().getPeriods()));


        helper.setVisible(R.id.btn_delete,!timeCtrlBean.isMultiPlan());

    }

    /**
     * Joins the hour and minute parts that Util extracts from the total into one label.
     */
    private String formatTotalTime(int totalTime) {
        return Util.getHour(totalTime) + " 小时 " + Util.getMinute(totalTime) + " 分钟";
    }

    /**
     * Joins each period as start-end using Util.getTimeFormat, separating entries with "; " and
     * ending with a single space. Two periods give "A-B; C-D ", and a null or empty list gives an
     * empty string.
     */
    private String formatPeriod(List<TimeSettingResponse.DataBean.PeriodsBean> periods) {
        String period = "";
        if (periods != null) {
            for (int i = 0; i < periods.size(); i++) {
                if (i < periods.size() - 1) {
                    period += Util.getTimeFormat(periods.get(i).getStart()) + "-" + Util.getTimeFormat(periods.get(i).getEnd()) + "; ";
                }else {
                    period += Util.getTimeFormat(periods.get(i).getStart()) + "-" + Util.getTimeFormat(periods.get(i).getEnd()) + " ";
                }
            }
        }
        return period;
    }
}
