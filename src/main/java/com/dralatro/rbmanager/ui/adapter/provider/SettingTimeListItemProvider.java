/*
 * Binds the list rows of the time-setting list. A master time switch shows on one row only, whose
 * position depends on the constructor's hasDisableMode. While the entity's time_switch is 0 the
 * row's time-plan and anti-addiction views are hidden. Otherwise a row with no dataBean, or at
 * position 1, shows the anti-addiction block, and only for a device that supports it. Every other
 * row shows a numbered time-control plan with its total time, periods and weekday chips. Switch
 * changes and anti-addiction deletes go straight to the adapter's OnCheckedListener; edit, delete
 * and add taps go through adapter child clicks.
 */
package com.dralatro.rbmanager.ui.adapter.provider;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.entity.TimeSettingMultipleEntity;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.ui.adapter.TimeSettingDayAdapter;
import com.dralatro.rbmanager.ui.adapter.TimeSettingMutipleAdapter;
import com.dralatro.rbmanager.util.DateUtil;
import com.dralatro.rbmanager.util.Util;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;

/**
 * RecyclerView TextViewItem
 */

public class SettingTimeListItemProvider extends BaseItemProvider<TimeSettingMultipleEntity, BaseViewHolder> {
    private TimeSettingMutipleAdapter.OnCheckedListener mOnCheckedListener;
    private static final String TAG = "SettingTimeListItemProv";
    /**
     * Adapter position of the row that shows the master switch: 1 when hasDisableMode is 1, 0 for
     * any other value.
     */
    private int disablePosition=0;
    public SettingTimeListItemProvider( TimeSettingMutipleAdapter.OnCheckedListener listener,int hasDisableMode) {
        mOnCheckedListener = listener;

        if(hasDisableMode==1){
            disablePosition=1;
        }else{
            disablePosition=0;
        }
        Log.i(TAG, "hasDisableMode:" + hasDisableMode+"disablePosition"+disablePosition);
    }

    @Override
    public int viewType() {
        return 1;
    }

    @Override
    public int layout() {
        return R.layout.list_item_time_setting_list_layout;
    }

    @Override
    public void convert(BaseViewHolder helper, final TimeSettingMultipleEntity data, int position) {

        Log.i(TAG, "data : " + data + "position:" + position+"disablePosition"+disablePosition);
        LinearLayout mSwitchRl = (LinearLayout)helper.getView(R.id.rl_time_switch_id);//时间设置开关
        // Only the row at disablePosition shows and wires the master switch; every other row hides
        // that container.
        if(position==disablePosition){
            mSwitchRl.setVisibility(View.VISIBLE);
            SwitchButton switchButton  = helper.getView(R.id.sb_time);
            // The listener is cleared before restoring the state so setChecked does not report a
            // change; values other than 0 and 1 leave the switch as the recycled view had it.
            switchButton.setOnCheckedChangeListener(null);
            if(data.time_switch==0){
                switchButton.setChecked(false);
            }else if(data.time_switch==1){
                switchButton.setChecked(true);
            }
            // Only toggles made after binding reach onTimeSwtichChanged.
            switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if(mOnCheckedListener!=null){
                        mOnCheckedListener.onTimeSwtichChanged(view,isChecked);
                    }
                }
            });
        }else{
            mSwitchRl.setVisibility(View.GONE);
        }
        LinearLayout mTimeItemRl = (LinearLayout) helper.getView(R.id.ll_time_item);

        LinearLayout mPreventionContent = (LinearLayout) helper.getView(R.id.prevention);
        TextView mAddAntiBt = (TextView) helper.getView(R.id.add_anti_set);
        LinearLayout mAntiSet = (LinearLayout) helper.getView(R.id.anti_set);
        // Both targets are registered on every bind, whether or not they end up visible.
        helper.addOnClickListener(R.id.add_anti_set);
        helper.addOnClickListener(R.id.anti_set);
        // With the switch off, the time item and both anti-addiction views are hidden, but the
        // prevention container keeps whatever visibility the recycled view had.
        if (data.time_switch == 0) {//总的开关不分时间管控模式
            mTimeItemRl.setVisibility(View.GONE);
            mAddAntiBt.setVisibility(View.GONE);
            mAntiSet.setVisibility(View.GONE);

        }else {//总的开关打开
            //添加防沉迷隐私设置内容
            Log.i(TAG, "position :" + position);
            // A row at position 1 is treated as the anti-addiction row even when it carries a
            // dataBean.
            if (data.dataBean == null || position==1) {//防沉迷设置
                mTimeItemRl.setVisibility(View.GONE);
                Log.i(TAG, "mAntiDataBean :" + data.getmAntiDataBean());
                DeviceListResponse.DataBean bean = MyApp.getInstance().getCurDataBean();
                // The block depends on the device held by MyApp as current, not on the row's data;
                // with no current device or a flag other than 1 the whole prevention container is
                // hidden.
                if(bean!=null&&bean.getHas_anti_addiction()==1){
                    mPreventionContent.setVisibility(View.VISIBLE);
                    if (data.getmAntiDataBean() != null) { //已设置防沉迷管控
                        mAddAntiBt.setVisibility(View.GONE);
                        mAntiSet.setVisibility(View.VISIBLE);

                        TextView mSingleUseTime = helper.getView(R.id.single_use_time);
                        TextView mSingleRestTime = helper.getView(R.id.single_rest_time);
                        // Use and rest durations are converted to hour/minute text by
                        // DateUtil.getDurationHmStr.
                        mSingleUseTime.setText(DateUtil.getDurationHmStr(data.getmAntiDataBean().getUse_duration()));
                        mSingleRestTime.setText(DateUtil.getDurationHmStr(data.getmAntiDataBean().getRest_duration()));

                        TextView delete = helper.getView(R.id.anti_delete_id);
                        // This listener is set on the view directly rather than registered as a
                        // child click, so delete taps call onDeleteAnti and never reach the
                        // adapter's child-click listener.
                        delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(mOnCheckedListener!=null){
                                    mOnCheckedListener.onDeleteAnti();
                                }
                            }
                        });
                    } else { //未设置防沉迷管控
                        mAddAntiBt.setVisibility(View.VISIBLE);
                        mAntiSet.setVisibility(View.GONE);
                    }
                }else{
                    mPreventionContent.setVisibility(View.GONE);
                }
            } else {

                mTimeItemRl.setVisibility(View.VISIBLE);
                mAddAntiBt.setVisibility(View.GONE);
                mAntiSet.setVisibility(View.GONE);
                // Edit and delete on a plan row reach the adapter as child clicks.
                helper.addOnClickListener(R.id.btn_delete, R.id.btn_edit);
                TextView mIdxText = helper.getView(R.id.tv_idx_id);
                // Plans are numbered from the adapter position minus one, e.g. the row at position
                // 3 reads "时间管控方案2".
                mIdxText.setText("时间管控方案" + (position - 1));
                // getTotal_time feeds both the hour and the minute part, joined with the unit
                // words 小时 and 分钟.
                helper.setText(R.id.total_time, Util.getHour(data.dataBean.getTotal_time()) +" 小时 "+Util.getMinute(data.dataBean.getTotal_time())+" 分钟");
                if (data.dataBean.getPeriod_status() == 1) {
                    helper.getView(R.id.time_ver_layout).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.time_ver_layout).setVisibility(View.GONE);
                }
                // The total-time row shows only for a positive total; zero or negative hides it.
                if (data.dataBean.getTotal_time() > 0) {
                    helper.getView(R.id.total_time_layout).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.total_time_layout).setVisibility(View.GONE);
                }

                // Periods are joined as start-end pairs separated by "；" with none after the last,
                // e.g. two periods give "a-b；c-d"; a null list leaves the text empty.
                String timeString = "";
                if (data.dataBean.getPeriods() != null) {
                    for (int i = 0; i < data.dataBean.getPeriods().size(); i++) {
                        if (i < data.dataBean.getPeriods().size() - 1) {
                            timeString = timeString + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd()) + "；";
                        } else {
                            timeString = timeString + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getStart()) + "-" + Util.getTimeFormat(data.dataBean.getPeriods().get(i).getEnd());
                        }
                    }
                }
                helper.setText(R.id.time_ver, timeString);

                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // The comma-separated group string selects entries of Constant.DayArray by index,
                // e.g. "1,3" gives DayArray[1] and DayArray[3]; a non-numeric piece throws
                // NumberFormatException, which is caught so that piece is skipped.
                String[] group = data.dataBean.getGroup().split(",");
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < group.length; i++) {
                    try {
                    list.add(Constant.DayArray[Integer.valueOf(group[i])]);
                    }catch (NumberFormatException e){
                    e.printStackTrace();
                }
                }
                TimeSettingDayAdapter adapter = new TimeSettingDayAdapter(list);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
