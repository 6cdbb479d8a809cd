package com.dralatro.rbmanager.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.response.AppDetailResponse;
import com.dralatro.rbmanager.util.Util;

/**
 * One app's time periods as "start-end" text, like SetTimeVerAdapter for the tablet's plans; the
 * data is handed in after construction.
 */
public class AppSetTimeVerAdapter extends BaseQuickAdapter<AppDetailResponse.DataBean.AppTimeBean.PeriodsBean, BaseViewHolder> {

    public AppSetTimeVerAdapter() {
        super(R.layout.list_item_set_time_ver_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppDetailResponse.DataBean.AppTimeBean.PeriodsBean periodsBean) {
        helper.addOnClickListener(R.id.btn_delete, R.id.root);
        helper.setText(R.id.time, Util.getTimeFormat(periodsBean.getStart()) + "-" + Util.getTimeFormat(periodsBean.getEnd()));
    }
}
