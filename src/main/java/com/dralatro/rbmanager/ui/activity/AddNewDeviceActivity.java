/*
 * Shows the add-new-device layout; its only wired control is the back button, which finishes the
 * activity, and no presenter is created. QRC_TYPE_PRINTER (1) and QRC_TYPE_TABLET (0) are public
 * int constants.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;

public class AddNewDeviceActivity extends BaseActivity {

    public static final int QRC_TYPE_PRINTER = 1;
    public static final int QRC_TYPE_TABLET = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_add_new_device;
    }

    @Override
    public void initListener() {
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
