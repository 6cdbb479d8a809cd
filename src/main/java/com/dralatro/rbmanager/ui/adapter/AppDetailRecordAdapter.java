/*
 * Lists the individual usage sessions of an app, one row per session, showing its start and end
 * clock times and its total duration.
 */
package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.AppWeekRecordResponse;
import com.dralatro.rbmanager.util.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Describe 使用报告adapter
 */

public class AppDetailRecordAdapter extends BaseQuickAdapter<AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean, BaseViewHolder> {

    public AppDetailRecordAdapter() {
        super(R.layout.list_item_app_detail_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppWeekRecordResponse.DataBean.DateListBean.ListBean.DetailBean item) {
        // A new formatter is created for each row, and it uses the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        // Times arrive in seconds; multiplying by 1000L converts them to milliseconds in long
        // arithmetic, so 3600 becomes 3600000.
        String beginTime = sdf.format(new Date(item.getBegin_time() * 1000L));
        String endTime = sdf.format(new Date(item.getEnd_time() * 1000L));
        helper.setText(R.id.time, beginTime + " ~ " + endTime);
        // The duration text comes from Util.formatTime applied to usage_time.
        helper.setText(R.id.total_time, Util.formatTime(item.getUsage_time()));

    }

}
