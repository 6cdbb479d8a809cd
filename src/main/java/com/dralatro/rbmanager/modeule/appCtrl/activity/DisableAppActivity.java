/*
 * Hosts MultiDisableAppFragment for one device, passing it the imei, the app_control value and the
 * multi-plan flag. These come from the launching intent or, after recreation, from the saved
 * bundle. The screen sends no requests itself and handles only the back button.
 */
package com.dralatro.rbmanager.modeule.appCtrl.activity;

import android.os.Bundle;
import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.appCtrl.fragment.MultiDisableAppFragment;

public class DisableAppActivity extends BaseActivity {

    private String mImei;
    private String app_control;
    private int hasAllowPwd;
    private int hasHide;
    private boolean mMultiPlan = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_disable_app;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so initView restores the same values after recreation instead of rereading the
        // intent.
        outState.putString("imei", mImei);
        outState.putString("app_control", app_control);
        outState.putInt("has_allow_pwd", hasAllowPwd);
        outState.putInt("has_hide", hasHide);
        outState.putBoolean("MultiPlanFlag", mMultiPlan);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, since this screen issues no requests of its own.
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            app_control = savedInstanceState.getString("app_control", "");
            hasAllowPwd = savedInstanceState.getInt("has_allow_pwd");
            mMultiPlan = savedInstanceState.getBoolean("MultiPlanFlag", false);
            hasHide = savedInstanceState.getInt("has_hide");
        } else {
            mImei = getIntent().getStringExtra("imei");
            app_control = getIntent().getStringExtra("app_control");
            hasAllowPwd = getIntent().getIntExtra("has_allow_pwd", 0);
            hasHide = getIntent().getIntExtra("has_hide", 0);
            mMultiPlan = getIntent().getBooleanExtra("MultiPlanFlag", false);
        }

        // The fragment is added only when the container is empty; after recreation the fragment
        // manager restores the earlier one, so no duplicate is stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            MultiDisableAppFragment multiDisableAppFragment = MultiDisableAppFragment.newInstance(mImei, 1, 1, mMultiPlan, app_control);
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, multiDisableAppFragment).commit();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // The back button closes this screen.
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
