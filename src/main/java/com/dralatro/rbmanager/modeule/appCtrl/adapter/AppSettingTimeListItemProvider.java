/*
 * Binds one time-control plan row in the same way as AppCtrTimeListProvider, and also fills a
 * horizontal nested RecyclerView with day labels looked up from the plan's comma-separated weeks
 * string. The header, total time and periods are built the same way, but delete and edit clicks
 * are always registered. Its view type 1 is the number the multi-type adapter returns for list
 * entries.
 */
package com.dralatro.rbmanager.modeule.appCtrl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.ui.adapter.TimeSettingDayAdapter;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AppSettingTimeListItemProvider extends BaseItemProvider<AppTimeSettingMultipleEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, AppTimeSettingMultipleEntity data, int position) {
        baseViewHolder.addOnClickListener(R.id.btn_delete,R.id.btn_edit);
        ((TextView)baseViewHolder.getView(R.id.tv_idx_id)).setText("时间管控方案" + (position+1));
        int hour = Util.getHour(data.dataBean.getTotal_time());
        int minute = Util.getMinute(data.dataBean.getTotal_time());
        String time = hour + " 小时 " + minute + " 分钟";
        // A total_time of 0 shows the fixed literal, and the layout around it is still shown or
        // hidden by the derived hour and minute further down.
        baseViewHolder.setText(R.id.total_time,data.dataBean.getTotal_time() == 0? "无限制": time);
        String text = "";
        List<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean> periods = data.dataBean.getPeriods();
        // Only the null check uses the local; the loop reads getPeriods again. Separators go only
        // between entries, so three periods give "A；B；C".
        if (periods != null) {
            for (int i = 0; i < data.dataBean.getPeriods().size(); i++) {
                if (i < data.dataBean.getPeriods().size()-1) {
                    text = text + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd()) +"；";
                } else {
                    text = text + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd());
                }
            }
        }

        baseViewHolder.setText(R.id.time_ver,text);
        if (hour == 0 && minute == 0) {
            baseViewHolder.getView(R.id.total_time_layout).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.total_time_layout).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(text)) {
            baseViewHolder.getView(R.id.time_ver_layout).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.time_ver_layout).setVisibility(View.VISIBLE);
        }
        RecyclerView mRecyclerView = (RecyclerView) baseViewHolder.getView(R.id.recyclerview);
        // The nested list gets a new layout manager and a new adapter on every bind, so a recycled
        // row never keeps the previous plan's days.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Each comma-separated part is parsed as an index into Constant.DayArray, so "1,3" yields
        // the labels at indices 1 and 3, in that order.
        String[] weeks = data.dataBean.getWeeks().split(",");
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            try {
                list.add(Constant.DayArray[Integer.valueOf(weeks[i])]);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        TimeSettingDayAdapter sampleListAdapter = new TimeSettingDayAdapter(list);
        mRecyclerView.setAdapter(sampleListAdapter);
    }

    @Override
    public int layout() {
        return R.layout.list_item_app_time_setting_list_layout;
    }

    @Override
    public int viewType() {
        return 1;
    }
}
