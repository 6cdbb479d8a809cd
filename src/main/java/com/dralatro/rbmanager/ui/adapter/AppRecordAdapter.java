/*
 * Binds each usage entry to a row: the icon loads through GlideUtil, then the app name, then the
 * usage time formatted by Util.formatTime.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.AppRecordResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

/**
 * One day's app usage: icon, name and time used; the row and its control button are child clicks.
 */
public class AppRecordAdapter extends BaseQuickAdapter<AppRecordResponse.DataBean, BaseViewHolder> {

    public AppRecordAdapter(List<AppRecordResponse.DataBean> data) {
        super(R.layout.list_item_app_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppRecordResponse.DataBean item) {
        // Child clicks reach the OnItemChildClickListener with the view id and position, so a
        // handler can tell a row tap from a control-button tap.
        helper.addOnClickListener(R.id.root, R.id.btn_control);
        GlideUtil.load(mContext, item.getIcon(), (ImageView) helper.getView(R.id.app_cover), GlideUtil.getAppIconOptions());
        helper.setText(R.id.app_name, item.getApp_name());
        // All three views are set on every bind, so a recycled row never keeps another app's data.
        helper.setText(R.id.time_length, Util.formatTime(item.getUsage_time()));
    }
}
