/*
 * Binds one control-plan row of the time-setting list: a numbered header from the adapter
 * position, the total allowed time as hours and minutes, the allowed periods joined into one line,
 * and the weekday text from DateUtil. It is registered in AppTimeSettingMutipleAdapter under view
 * type 1, and taps on its buttons reach the adapter's child-click listener.
 */
package com.dralatro.rbmanager.modeule.appCtrl.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.AppTimeSettingMultipleEntity;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.Util;

public class AppCtrTimeListProvider extends BaseItemProvider<AppTimeSettingMultipleEntity, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, AppTimeSettingMultipleEntity data, int position) {
        // Only single-plan rows get delete and edit clicks; multi-plan rows hide the delete
        // button, and no edit click is registered for them here.
        if (! data.ismMultiPlan()) {
            baseViewHolder.addOnClickListener(R.id.btn_delete,R.id.btn_edit);
        } else {
            baseViewHolder.setVisible(R.id.btn_delete,false);
        }
        ((TextView)baseViewHolder.getView(R.id.tv_idx_id)).setText("管控方案" + (position+1));
        int hour = Util.getHour(data.dataBean.getTotal_time());
        int minute = Util.getMinute(data.dataBean.getTotal_time());
        String time = hour + " 小时 " + minute + " 分钟";
        // A total_time of 0 shows the fixed literal instead of the hour and minute text.
        baseViewHolder.setText(R.id.total_time, data.dataBean.getTotal_time() == 0? "无限制": time);
        String text = "";
        // A separator goes only between entries, so periods A and B give "A；B" and a single period
        // gives "A" with nothing after it.
        if (data.dataBean.getPeriods() != null) {
            for (int i = 0; i < data.dataBean.getPeriods().size(); i++) {
                if (i < data.dataBean.getPeriods().size()-1) {
                    text = text + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd()) +"；";
                } else {
                    text = text + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd());
                }
            }
        }

        baseViewHolder.setText(R.id.time_ver,text);
        // The total-time row's visibility follows the derived hour and minute, not total_time
        // itself.
        if (hour == 0 && minute == 0) {
            baseViewHolder.getView(R.id.total_time_layout).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.total_time_layout).setVisibility(View.VISIBLE);
        }
        // A null or empty period list leaves text empty, which hides the period row.
        if (TextUtils.isEmpty(text)) {
            baseViewHolder.getView(R.id.time_ver_layout).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.time_ver_layout).setVisibility(View.VISIBLE);
        }
        baseViewHolder.setText(R.id.date_tv, DateUtil.formatDate(data.dataBean.getWeeks()));
    }

    @Override
    public int layout() {
        return R.layout.list_item_appctrl_provider_layout;
    }

    @Override
    public int viewType() {
        return 1;
    }
}
