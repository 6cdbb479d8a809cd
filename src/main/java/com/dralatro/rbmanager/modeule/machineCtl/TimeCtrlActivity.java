/*
 * Hosts a single TimeSettingFragment in a container. It reads the device and plan values from
 * saved state after recreation, or from the intent on first start. When no imei is given, it falls
 * back to the current device from Util. The fragment is built from the parceled
 * TimeSettingResponse when one is present, and from the imei and flags otherwise. Multi-plan mode
 * also shows an extra header.
 */
package com.dralatro.rbmanager.modeule.machineCtl;

import android.os.Bundle;
import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.Util;

public class TimeCtrlActivity extends BaseActivity {
    private static final String TAG = "TimeCtrlActivity";

    private String mImei;
    private int mHasDisableMode;
    private int mHasAntiAddiction;
    private boolean mMultiPlan = false;
    private TimeSettingResponse device_control;
    private TimeSettingFragment ctrlSetFragment;

    /**
     * The keys must match those read back in initView.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("has_disable_mode", mHasDisableMode);
        outState.putInt("has_anti_addiction", mHasAntiAddiction);
        outState.putString("imei", mImei);
        outState.putBoolean("MultiPlanFlag", mMultiPlan);
        outState.putParcelable("device_control", device_control);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_time_ctrl;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mHasDisableMode = savedInstanceState.getInt("has_disable_mode", 0);
            mHasAntiAddiction = savedInstanceState.getInt("has_anti_addiction", 0);
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag", false);
            device_control = savedInstanceState.getParcelable("device_control");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mHasDisableMode = getIntent().getIntExtra("has_disable_mode", 0);
            mHasAntiAddiction = getIntent().getIntExtra("has_anti_addiction", 0);
            mMultiPlan = getIntent().getBooleanExtra("MultiPlanFlag", false);
            device_control = getIntent().getParcelableExtra("device_control");
        }
        // With no imei from either source, the imei and both flags come from the current device;
        // mMultiPlan and device_control keep what was read.
        if (mImei == null) {
            DeviceListResponse.DataBean curDataBean = Util.getCurDataBean();
            mImei = curDataBean.getImei();
            mHasDisableMode = curDataBean.getHas_disable_mode();
            mHasAntiAddiction = curDataBean.getHas_anti_addiction();
        }
        LogCat.debug(TAG, "mMultiPlan = " + mMultiPlan);
        // When a TimeSettingResponse is present, the imei and flags are not passed to the
        // fragment.
        if (device_control != null) {
            ctrlSetFragment = TimeSettingFragment.newInstance(device_control, mMultiPlan);
        } else
            ctrlSetFragment = TimeSettingFragment.newInstance(mImei, mHasDisableMode, mHasAntiAddiction, mMultiPlan);
        if (mMultiPlan) {
            findViewById(R.id.multi_head_msg_id).setVisibility(View.VISIBLE);
        }
        // Adds the fragment only when the container is empty. After recreation the fragment
        // manager has already restored one, and adding another would stack two.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, ctrlSetFragment)
                    .commit();
        }
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }
}
