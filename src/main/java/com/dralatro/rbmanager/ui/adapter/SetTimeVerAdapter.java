/*
 * Lists a schedule's time periods as "start-end" rows, with each end formatted by
 * Util.getTimeFormat and taps on delete and the row forwarded to the host through child click
 * listeners; the constructor passes no list, so data is supplied later.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.util.Util;

public class SetTimeVerAdapter extends BaseQuickAdapter<TimeSettingResponse.DataBean.PeriodsBean, BaseViewHolder> {
    public SetTimeVerAdapter() {
        super(R.layout.list_item_set_time_ver_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeSettingResponse.DataBean.PeriodsBean periodsBean) {
        helper.addOnClickListener(R.id.btn_delete,R.id.root);
        Log.i(TAG, "convert: periodsBean" + periodsBean);
        helper.setText(R.id.time, Util.getTimeFormat(periodsBean.getStart())+"-"+Util.getTimeFormat(periodsBean.getEnd()));
    }
}
