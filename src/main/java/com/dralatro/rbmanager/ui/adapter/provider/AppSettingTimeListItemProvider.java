/*
 * Binds one time-control plan row (view type 1). It labels the plan by position, shows its total
 * allowed time or an unlimited label, joins its periods into one line, and hides either block when
 * it is empty. It then fills a horizontal nested list with the plan's day names, and registers
 * edit and delete as child clicks for the adapter.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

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
import com.dralatro.rbmanager.ui.adapter.TimeSettingDayAdapter;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;

public class AppSettingTimeListItemProvider extends BaseItemProvider<AppTimeSettingMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.list_item_app_time_setting_list_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, AppTimeSettingMultipleEntity data, int position) {
        helper.addOnClickListener(R.id.btn_delete, R.id.btn_edit);
        TextView tvIndex = helper.getView(R.id.tv_idx_id);
        // The label is one-based: position 0 shows plan 1.
        tvIndex.setText("时间管控方案" + (position + 1));
        // Hours and minutes both come from total_time through Util; they also decide below whether
        // the total block is visible.
        int h = Util.getHour(data.dataBean.getTotal_time());
        int m = Util.getMinute(data.dataBean.getTotal_time());
        String total_time = h + " 小时 " + m + " 分钟";

        // A total_time of exactly 0 shows the unlimited text instead of the hours and minutes
        // string.
        helper.setText(R.id.total_time, data.dataBean.getTotal_time() == 0 ? "无限制" : total_time);
        String timeVerText = "";
        if (data.dataBean.getPeriods() != null) {
            for (int i = 0; i < data.dataBean.getPeriods().size(); i++) {
                // Every period but the last is followed by a full-width semicolon and a space, so
                // two periods render as start1-end1； start2-end2. Null periods leave the text
                // empty, which hides its block.
                if (i < data.dataBean.getPeriods().size() - 1) {
                    timeVerText = timeVerText + (Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd()) + "；" + " ");
                } else {
                    timeVerText = timeVerText + (Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd()));
                }
            }
        }
        helper.setText(R.id.time_ver, timeVerText);
        if (h == 0 && m == 0) {
            helper.getView(R.id.total_time_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.total_time_layout).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(timeVerText)) {
            helper.getView(R.id.time_ver_layout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.time_ver_layout).setVisibility(View.VISIBLE);
        }

        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        // Rows are recycled, so each bind installs a fresh layout manager and adapter for the
        // nested day list.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // weeks must be comma-separated integers that index Constant.DayArray, or Integer.valueOf
        // or the array access throws. For example "1,3" yields DayArray[1] then DayArray[3].
        String[] strings = data.dataBean.getWeeks().split(",");
        ArrayList<String> strings1 = new ArrayList<>();
        for (int i = 0; i < strings.length; i++) {
            strings1.add(Constant.DayArray[Integer.valueOf(strings[i])]);
        }

        recyclerView.setAdapter(new TimeSettingDayAdapter(strings1));
    }
}
