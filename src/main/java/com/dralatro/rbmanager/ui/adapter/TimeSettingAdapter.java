/*
 * Shows each time rule as a card with its total time, its periods joined into one line and a
 * horizontal row of weekday labels built from the comma-separated group string. The period_status
 * value chooses between the total-time and the period layout. The delete and edit buttons are
 * forwarded through child click listeners.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;

public class TimeSettingAdapter extends BaseQuickAdapter<TimeSettingResponse.DataBean, BaseViewHolder> {
    public TimeSettingAdapter() {
        super(R.layout.list_item_time_setting_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSettingResponse.DataBean dataBean) {
        helper.addOnClickListener(R.id.btn_delete,R.id.btn_edit);
        helper.setText(R.id.total_time, Util.getHour(dataBean.getTotal_time())+" 小时 "+Util.getMinute(dataBean.getTotal_time())+" 分钟");
        // A status of 1 shows the periods and 0 shows the total; any other value leaves both views
        // as the recycled row had them.
        if (dataBean.getPeriod_status() == 1){//是否选择时间段
            helper.getView(R.id.total_time_layout).setVisibility(View.GONE);
            helper.getView(R.id.time_ver_layout).setVisibility(View.VISIBLE);
        }else if (dataBean.getPeriod_status() == 0){
            helper.getView(R.id.total_time_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.time_ver_layout).setVisibility(View.GONE);
        }
        String datas = "";
        if (dataBean.getPeriods() != null) {
            // Periods are joined with "； " between them but not after the last one, so two periods
            // give "A-B； C-D"; a null list gives an empty line.
            for (int i = 0; i < dataBean.getPeriods().size(); i++) {
                if (i < dataBean.getPeriods().size() - 1) {
                    datas = datas + Util.getTimeFormat(dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(dataBean.getPeriods().get(i).getEnd()) + "； ";
                } else {
                    datas = datas + Util.getTimeFormat(dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(dataBean.getPeriods().get(i).getEnd());
                }
            }
        }
        helper.setText(R.id.time_ver,datas);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // A new layout manager and a new day adapter are created on every bind for this row's
        // nested list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Each number in group indexes Constant.DayArray, so "1,3" picks entries 1 and 3.
        // Non-numeric parts, including an empty group, throw NumberFormatException and are
        // skipped.
        String[] days = dataBean.getGroup().split(",");
        ArrayList<String> dayList = new ArrayList<>();
        for(int i = 0;i<days.length;i++){
            try {
                dayList.add(Constant.DayArray[Integer.valueOf(days[i])]);
            }catch (NumberFormatException exception){
                exception.printStackTrace();
            }
        }
        TimeSettingDayAdapter timeSettingDayAdapter = new TimeSettingDayAdapter(dayList);
        recyclerView.setAdapter(timeSettingDayAdapter);
    }
}
