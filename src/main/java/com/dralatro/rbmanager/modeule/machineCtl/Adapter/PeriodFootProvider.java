/*
 * Binds the footer row below the time-limit periods. Its content is shown only while the limit
 * switch is 1, and its add button asks the adapter, through OnListener, to create a new period
 * setting.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;

public class PeriodFootProvider extends BaseItemProvider<TimeCtrlBean, BaseViewHolder> {
    private TimeCtrlAdapter.OnListener listener;

    public PeriodFootProvider(TimeCtrlAdapter.OnListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType(){
        return TimeCtrlBean.TYPE_PERIOD_FOOT;
    }

    @Override
    public int layout() {
        return R.layout.adapter_period_foot_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, TimeCtrlBean timeCtrlBean, int position) {

        // Visibility follows the limit switch held in this footer's own bean, so the footer bean
        // must be updated and rebound when the switch changes.
        helper.setVisible(R.id.foot_id,timeCtrlBean.getLimit_switch()==1);
        helper.getView(R.id.btn_add_time_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   listener.onBackLimitSwitchNew();
            }
        });
    }
}
