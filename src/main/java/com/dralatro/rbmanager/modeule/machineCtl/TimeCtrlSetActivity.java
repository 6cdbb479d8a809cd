/*
 * Hosts a TimeCtrlSetFragment that edits one time-control entry. It passes the fragment the imei,
 * extra day, data bean and group list read from the intent or saved state. Saving is delegated:
 * the save button calls the fragment's commit, and the back button just finishes.
 */
package com.dralatro.rbmanager.modeule.machineCtl;

import android.os.Bundle;
import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.TimeSettingResponse;

import java.util.ArrayList;

public class TimeCtrlSetActivity extends BaseActivity {

    private TimeSettingResponse.DataBean mDataBean;
    TimeCtrlSetFragment ctrlSetFragment;
    private ArrayList<Integer> mIntegerArrayList;
    private String mImei;
    private int extra_day = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match those read back in initView.
        outState.putParcelable("dataBean", mDataBean);
        outState.putIntegerArrayList("group", mIntegerArrayList);
        outState.putString("imei", mImei);
        outState.putInt("extra_day", extra_day);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_time_ctrl_set;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
            mIntegerArrayList = savedInstanceState.getIntegerArrayList("group");
            // After recreation a missing imei becomes an empty string, while from the intent it
            // stays null.
            mImei = savedInstanceState.getString("imei", "");
            extra_day = savedInstanceState.getInt("extra_day", 0);
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
            mIntegerArrayList = getIntent().getIntegerArrayListExtra("group");
            mImei = getIntent().getStringExtra("imei");
            extra_day = getIntent().getIntExtra("extra_day", 0);
        }
        // Reuses the fragment restored after recreation, so the save button acts on the attached
        // instance. A new fragment is built and added only when none exists.
        ctrlSetFragment = (TimeCtrlSetFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (ctrlSetFragment == null) {
            ctrlSetFragment = TimeCtrlSetFragment.newInstance(mImei, extra_day, mDataBean, mIntegerArrayList);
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

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Relies on ctrlSetFragment having been set in initView before any click.
                ctrlSetFragment.commit();
            }
        });


    }

}
