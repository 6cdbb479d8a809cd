/*
 * Activity that only inflates the activity_repair_web layout; it has no presenter, since
 * createPresenter returns null.
 */
package com.dralatro.rbmanager.modeule.repair;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;

public class RepairWebActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_repair_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
