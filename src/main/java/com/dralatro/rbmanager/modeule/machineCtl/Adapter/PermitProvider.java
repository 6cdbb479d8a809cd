/*
 * Binds the permit row, whose switch, message and disable countdown come from the bean's
 * PermitPadModel. When isopen is 1, the switch is on, the message is black and, if an end time
 * lies ahead, the remaining time is shown. Otherwise the switch is off, the message is greyed and
 * the countdown is hidden. Taps on the copy view report the opposite of the current switch state
 * to the adapter through OnListener.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public class PermitProvider extends BaseItemProvider<TimeCtrlBean, BaseViewHolder> {
    private TimeCtrlAdapter.OnListener listener;

    public PermitProvider(TimeCtrlAdapter.OnListener listener) {
        this.listener = listener;
    }

    @Override
    public int viewType() {
        return TimeCtrlBean.TYPE_PERMIT;
    }

    @Override
    public int layout() {
        return R.layout.adapter_time_permit_prov_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, TimeCtrlBean timeCtrlBean, int position) {

        final SwitchButton switchButton = helper.getView(R.id.sb_id);
        LinearLayout llCountDown=helper.getView(R.id.ll_disable_count_down);
        if (timeCtrlBean.getPermitPadModel() != null) {
            TextView textView = helper.getView(R.id.tv_bak_id);

            if (timeCtrlBean.getPermitPadModel().getIsopen() == 1) {
                switchButton.setChecked(true);
                textView.setTextColor(mContext.getResources().getColor(android.R.color.black));

                // The model's end time is compared as epoch seconds, and an end time of zero means
                // no countdown. The value is computed once per bind, so the text changes only when
                // the row is rebound.
                long now = System.currentTimeMillis()/1000;
                Log.d("peku","刷新--");
                if(timeCtrlBean.getPermitPadModel().getEndtime()!=0 &&  timeCtrlBean.getPermitPadModel().getEndtime()>now){
                    llCountDown.setVisibility(View.VISIBLE);
                    TextView  tvCountDownTime = helper.getView(R.id.tv_count_down_id);
                    long second = timeCtrlBean.getPermitPadModel().getEndtime() - now;
                    // For example, 3725 seconds left gives 1 hour, 125 leftover seconds, 2 whole
                    // minutes and a remainder of 5, so the label reads 1小时3分钟.
                    long hours = second / 3600;
                    long  left = second % 3600;
                    long  remainder = left % 60;
                    long  minute = left/60;
                    // round partial minutes up
                    if(remainder!=0){
                        minute = minute+1;
                    }
                    if(hours>0){
                        tvCountDownTime.setText(hours+"小时"+minute+"分钟");
                    }else {
                        tvCountDownTime.setText(minute+"分钟");
                    }
                }else {
                    llCountDown.setVisibility(View.GONE);
                }

            }else{
                switchButton.setChecked(false);
                // Translucent black, which greys the message while the switch is off.
                textView.setTextColor(0x4d000000);
                llCountDown.setVisibility(View.GONE);
            }
            // The message is set in both states; only its colour differs.
            helper.setText(R.id.tv_bak_id, timeCtrlBean.getPermitPadModel().getMsg());

        }
        helper.getView(R.id.sb_id_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBackPermitSwitchChanged(!switchButton.isChecked());
            }
        });
    }
}
