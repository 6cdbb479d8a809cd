/*
 * Binds the anti-addiction row of the time-control list: a switch that reflects the bean's anti
 * switch, plus a detail area showing single-use and rest durations. Taps on the copy view over the
 * switch become callbacks on the adapter's OnListener. Taps on the detail area go to the adapter's
 * child-click handling.
 */
package com.dralatro.rbmanager.modeule.machineCtl.Adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.util.DateUtil;
import com.suke.widget.SwitchButton;

public class AntiAddictionProvider extends BaseItemProvider<TimeCtrlBean, BaseViewHolder> {
    private TimeCtrlAdapter.OnListener listener;

    public AntiAddictionProvider(TimeCtrlAdapter.OnListener listener) { this.listener = listener;}

    @Override
    public int viewType(){
        return TimeCtrlBean.TYPE_ANTI;
    }

    @Override
    public int layout() {
        return R.layout.adapter_anti_provider_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, final TimeCtrlBean timeCtrlBean, int position) {

        // Registered as a child click, so the adapter's item-child click listener, not this
        // provider, handles taps on the detail area.
        helper.addOnClickListener(R.id.anti_detail_ll);

        TextView singleUseTime = helper.getView(R.id.single_use_time);
        TextView singleRestTime = helper.getView(R.id.single_rest_time);

        LinearLayout linearLayout = helper.getView(R.id.anti_detail_ll);
        final SwitchButton switchButton = helper.getView(R.id.sb_id);

        // Only a value of exactly 1 counts as on. The details need both the switch on and anti
        // data present; otherwise the area is removed from layout.
        boolean isAntiSwitchOpen=timeCtrlBean.getAntiSwitch()==1;
        switchButton.setChecked(isAntiSwitchOpen);
        if(isAntiSwitchOpen && timeCtrlBean.getAntiDataBean()!=null){
            linearLayout.setVisibility(View.VISIBLE);
            singleUseTime.setText( DateUtil.getDurationHmStr(timeCtrlBean.getAntiDataBean().getUse_duration()));
            singleRestTime.setText( DateUtil.getDurationHmStr(timeCtrlBean.getAntiDataBean().getRest_duration()));
        }else{
            linearLayout.setVisibility(View.GONE);
        }
        helper.getView(R.id.sb_id_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no anti data yet, a tap asks for a new setting instead of toggling.
                // Otherwise it reports the opposite of the switch's current state, so a checked
                // switch sends false. The switch itself is not flipped here; it follows the bean
                // on the next bind.
                if(timeCtrlBean.getAntiDataBean()!=null){
                    listener.onBackAntiSwitchChanged(!switchButton.isChecked());
                }else{
                    listener.onBackAntiNew();
                }
            }
        });
    }


}
