package com.dralatro.rbmanager.modeule.limitwhite;

import android.view.View;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;

/**
 * Hosts one LimitWhiteFragment: the whitelist of the device whose imei comes with the intent.
 */
public class LimitWhiteActivity extends BaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_limit_white;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, LimitWhiteFragment.newInstance(getIntent().getStringExtra("imei")))
                    .commit();
        }
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
