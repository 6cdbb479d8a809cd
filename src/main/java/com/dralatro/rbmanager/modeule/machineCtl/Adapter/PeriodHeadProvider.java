/*
 * Binds the header row of the time-limit section. It shows the switch as on when the bean's limit
 * switch is 1 and reports taps to the adapter through OnListener.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public class PeriodHeadProvider extends BaseItemProvider<TimeCtrlBean, BaseViewHolder> {
    private TimeCtrlAdapter.OnListener listener;

    public PeriodHeadProvider(TimeCtrlAdapter.OnListener listener) { this.listener = listener; }

    @Override
    public int viewType(){
        return TimeCtrlBean.TYPE_PERIOD_HEAD;
    }

    @Override
    public int layout() {
        return R.layout.adapter_period_head_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, TimeCtrlBean timeCtrlBean, int position) {
        final SwitchButton switchButton= helper.getView(R.id.sb_id);
        switchButton.setChecked(timeCtrlBean.getLimit_switch()==1);

        // Taps land on the copy view over the switch and report the opposite of the current
        // checked state, so on sends false. The switch only changes on the next bind from the
        // bean.
        helper.getView(R.id.sb_id_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackLimitSwitchChanged(!switchButton.isChecked());
            }
        });
    }
}
