/*
 * Binds the header row, view type 1, of the homework list. It shows the month, a summary of the
 * most recent plan and its progress, and a force-mode section whose visibility depends on the
 * currently selected device from MyApp. Clicks on assign, plan detail, month select, the force
 * controls and the ask area are registered as child clicks, so the list's owner handles them.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.homework.model.HomeWorkEntity;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.LogCat;
import com.suke.widget.SwitchButton;

public class HwHeaderProvider extends BaseItemProvider<HomeWorkEntity, BaseViewHolder> {

    private final static String TAG = "HwHeaderProvider";

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.hw_header_adapter_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeWorkEntity data, int position) {
        // These ids reach the adapter's child-click listener, so the header itself has no click
        // logic.
        helper.addOnClickListener(R.id.tv_assign)
                .addOnClickListener(R.id.tv_plan_detail)
        .addOnClickListener(R.id.hw_month_select)
        .addOnClickListener(R.id.iv_force_btn)
        .addOnClickListener(R.id.switch_force_copy)
        .addOnClickListener(R.id.hw_ask_ll);
        TextView tv_month = (TextView) helper.getView(R.id.tv_plan_month);

        TextView tv_recent = (TextView) helper.getView(R.id.tv_recent);
        TextView tv_recent_desc = (TextView) helper.getView(R.id.tv_recent_desc);
        PlanListResponse.RecentBean bean = data.getRecentBean();
        TextView tv_plan_detail = (TextView) helper.getView(R.id.tv_plan_detail);
        ImageView iv_plan_right_icon = (ImageView) helper.getView(R.id.iv_plan_right_icon);
        LogCat.debug(TAG,"bean = " + bean);
        tv_month.setText(data.getMonth());
        // With no recent plan, placeholder text is shown and the plan-detail link and its arrow
        // are hidden. This keeps the user from opening details that do not exist.
        if (bean != null) {
            int state = bean.getPlan_status();
            String isRecent = "";
            // Status 1, 2 and 3 each select a prefix. Any other value leaves the prefix empty, so
            // the line starts directly with the subject.
            switch (state){
                case 1:{
                    isRecent="正在写:";
                    break;
                }
                case 2:{
                    isRecent="暂停中:";
                    break;
                }
                case 3:{
                    isRecent="已完成:";
                    break;
                }
                default:break;
            }
            tv_recent.setText(isRecent + bean.getSubject()+ "-" + bean.getTask_name() );
            // total_duration is handed to DateUtil to format as hours, minutes and seconds.
            String timeStr = DateUtil.getFormatHourMinSec(bean.getTotal_duration());
            // Example: 2 finished of 5 planned shows 2/5, followed by the time-used label and the
            // formatted duration.
            tv_recent_desc.setText(bean.getFinished_plan()+ "/" + bean.getTotal_plan()  + " 已用时" + timeStr);
            tv_plan_detail.setVisibility(View.VISIBLE);
            iv_plan_right_icon.setVisibility(View.VISIBLE);
        }else {
            tv_recent.setText("未约定写作业时间");
            tv_recent_desc.setText("今日未开始写作业");
            tv_plan_detail.setVisibility(View.GONE);
            iv_plan_right_icon.setVisibility(View.GONE);
        }

        // Without a selected device, the method returns before touching the force-mode and ask
        // views, so they keep their layout or previous-bind visibility.
        DeviceListResponse.DataBean curDataBean = MyApp.getInstance().getCurDataBean();
        if (curDataBean == null){
            return;
        }

        View force_view = helper.getView(R.id.force_mode_view);
        RelativeLayout force_rl = (RelativeLayout) helper.getView(R.id.force_mode_rl);
        // The force-mode section appears only when the device's has_homework value is 2. Its
        // switch is checked only when the entity's focus_mode is 1.
        if (curDataBean.getHas_homework() == 2){
            force_view.setVisibility(View.VISIBLE);
            force_rl.setVisibility(View.VISIBLE);
            SwitchButton switchButton = (SwitchButton) helper.getView(R.id.switch_force);
            if (data.getFocus_mode() == 1){
                switchButton.setChecked(true);
            }else {
                switchButton.setChecked(false);
            }
        }else  {
            force_view.setVisibility(View.GONE);
            force_rl.setVisibility(View.GONE);
        }

        View hwAskView =  helper.getView(R.id.hw_ask_view);
        LinearLayout hwAskLayout = (LinearLayout)helper.getView(R.id.hw_ask_ll);
        if (curDataBean.getHas_homework_ask() == 1){
            hwAskView.setVisibility(View.GONE);
            hwAskLayout.setVisibility(View.GONE);
        }else {
            hwAskView.setVisibility(View.GONE);
            hwAskLayout.setVisibility(View.GONE);
        }
    }
}
