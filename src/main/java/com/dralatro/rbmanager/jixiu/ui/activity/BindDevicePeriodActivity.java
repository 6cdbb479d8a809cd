/*
 * Shows a device owner's details and a repair record, and opens the matching repair screen when
 * the record is tapped. The record, the device data and a permission flag come from intent extras
 * or saved state, and onSaveInstanceState writes them back under the same keys. initData shows the
 * record panel only when the flag is true and a record exists; otherwise it shows a no-permission
 * panel. The screen registers with EventBus in initListener, unregisters in onDestroy, and closes
 * when a CancelRepairEvent arrives.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.jixiu.mode.event.CancelRepairEvent;
import com.dralatro.rbmanager.jixiu.mode.response.DevicePeriodInfoResponse;
import com.dralatro.rbmanager.jixiu.util.JixiuUtil;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备详情界面
 */
public class BindDevicePeriodActivity extends BaseActivity
        implements View.OnClickListener {

    private TextView mBtnReturn;
    private View mHistoryContent;
    private View mNoPermissionContent;
    private TextView mBtnHistory;
    private ImageView mModelTypeIcon;
    private TextView mModelName;
    private TextView mPrSn;
    private TextView mCreateTime;

    private DevicePeriodInfoResponse.DataBean mDataBean;
    private DeviceListResponse.DataBean mDeviceDataBean;
    /**
     * Defaults to false when absent, which hides the record panel.
     */
    private boolean isPermission;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bind_device_period;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initListener so the destroyed activity no longer receives
        // events.
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the reads in initView, or the values are lost when the activity is
        // recreated.
        outState.putParcelable("dataBean", mDataBean);
        outState.putParcelable("deviceDataBean", mDeviceDataBean);
        outState.putBoolean("isPermission", isPermission);
    }

    @Override
    public void initView() {
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
            mDeviceDataBean = savedInstanceState.getParcelable("deviceDataBean");
            isPermission = savedInstanceState.getBoolean("isPermission", false);
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
            mDeviceDataBean = getIntent().getParcelableExtra("deviceDataBean");
            isPermission = getIntent().getBooleanExtra("isPermission", false);
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mHistoryContent = findViewById(R.id.history_content);
        mNoPermissionContent = findViewById(R.id.no_permission_content);
        mBtnHistory = findViewById(R.id.btn_history);
        mModelTypeIcon = findViewById(R.id.model_type_icon);
        mModelName = findViewById(R.id.model_name);
        mPrSn = findViewById(R.id.pr_sn);
        mCreateTime = findViewById(R.id.create_time);

        // The owner header is filled only when device data was passed; otherwise those views keep
        // their layout defaults.
        if (mDeviceDataBean != null) {
            ImageView userIcon = findViewById(R.id.user_icon);
            TextView userName = findViewById(R.id.user_name);
            TextView model = findViewById(R.id.model);

            GlideUtil.load(mContext, Util.getHeadImgUri(mDeviceDataBean.getAvatar()),
                    userIcon, GlideUtil.getMineAvadarOptions());
            userName.setText(mDeviceDataBean.getReal_name());
            model.setText(mDeviceDataBean.getModel());
        }
    }

    @Override
    public void initData() {
        // Both the permission flag and a non-null record are needed to show the record panel;
        // either missing shows the no-permission panel instead.
        if (isPermission && mDataBean != null) {
            mHistoryContent.setVisibility(View.VISIBLE);
            mNoPermissionContent.setVisibility(View.GONE);
            mBtnHistory.setText(JixiuUtil.getStatusString(mDataBean.getHistory().getStatus()));
            mModelName.setText(mDataBean.getHistory().getModel_name());

            // Each resource format string takes one value: the record's sn here and its creation
            // time below.
            String sn = getResources().getString(R.string.add_device_sn_text);
            sn = String.format(sn, mDataBean.getHistory().getSn());
            mPrSn.setText(sn);

            String create_time = getResources().getString(R.string.add_device_create_time_text);
            create_time = String.format(create_time, mDataBean.getHistory().getCreated_at());
            mCreateTime.setText(create_time);
        } else {
            mHistoryContent.setVisibility(View.GONE);
            mNoPermissionContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // This is the same view as mHistoryContent, looked up again by id; its clicks share the
        // case used by btn_history.
        findViewById(R.id.history_content).setOnClickListener(this);
        mBtnHistory.setOnClickListener(this);

        registerEventBus(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;

            case R.id.history_content:
            case R.id.btn_history:
                // Status 100 opens the waiting screen and any other status opens the detail
                // screen; both are keyed by the record's sn.
                if (mDataBean != null) {
                    if (mDataBean.getHistory().getStatus() == 100) {
                        // 待维修
                        String sn = mDataBean.getHistory().getSn();
                        Util.enterRepairWaitActivity(mContext, sn);
                    } else {
                        String sn = mDataBean.getHistory().getSn();
                        Util.enterRepairDetailActivity(mContext, sn);
                    }
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish() runs on the UI thread; it only arrives while the
     * registration made in initListener is active.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCancelRepairEvent(CancelRepairEvent cancelRepairEvent) {
        finish();
    }
}
