/*
 * Puts ReadFragment into its container once and keeps the signed-in account, read once in
 * initView, for callers of getMobileRegisterResponse.
 */
package com.dralatro.rbmanager.ui.activity;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.ui.fragment.ReadFragment;
import com.dralatro.rbmanager.util.Util;

/**
 * The parenting articles page: hosts ReadFragment and hands it the signed-in account.
 */
public class ReadActivity extends BaseActivity {

    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_read;
    }

    @Override
    public void initView() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Adds only into an empty container: after recreation the fragment manager restores the
        // earlier fragment, and adding again would stack a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, new ReadFragment())
                    .commit();
        }
    }

    /**
     * Returns null if called before initView has run.
     */
    public MobileRegisterResponse getMobileRegisterResponse() {
        return mMobileRegisterResponse;
    }
}
