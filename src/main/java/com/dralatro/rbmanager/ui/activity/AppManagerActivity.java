/*
 * Hosts the app-management screen: a tab row of radio buttons over a pager of fragments for
 * disabled apps, enabled apps and, when the current data bean has system mode on, a third
 * system-mode page. initView restores the device id and flags and decides hasSystemMode, initData
 * builds the fragment list from that flag, and initListener wires the adapter and tabs from that
 * list, so the three must run in that order. Tabs and pages are kept in sync in both directions,
 * with checks that stop the two listeners from triggering each other endlessly.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.DisableAppFragment;
import com.dralatro.rbmanager.ui.fragment.EnableAppFragment;
import com.dralatro.rbmanager.ui.fragment.SystemModeAppFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AppManagerActivity extends BaseActivity implements View.OnClickListener {
    private TextView mBtnReturn;
    private RadioGroup mRadioGroup;
    private NoScrollViewPager mVpContent;
    private String mImei;
    private int hasAllowPwd;
    private int hasHide;
    private boolean hasSystemMode = false;
    private MainTabAdapter mTabAdapter;
    private List<BaseFragment> mFragments;

    /**
     * The id and flags are saved so a recreated activity restores them in initView instead of the
     * intent; hasSystemMode is not saved because it is recomputed from the app-wide data bean.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putInt("has_allow_pwd", hasAllowPwd);
        outState.putInt("has_hide", hasHide);
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initView() {
        // Saved state wins over intent extras; a missing flag becomes 0 either way.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei", "");
            hasAllowPwd = savedInstanceState.getInt("has_allow_pwd");
            hasHide = savedInstanceState.getInt("has_hide");
        } else {
            mImei = getIntent().getStringExtra("imei");
            hasAllowPwd = getIntent().getIntExtra("has_allow_pwd", 0);
            hasHide = getIntent().getIntExtra("has_hide", 0);
        }
        // With no current data bean the flag stays false; system_mode 1 gives true, 0 gives false.
        if (MyApp.getInstance().getCurDataBean() != null) {
            hasSystemMode = (MyApp.getInstance().getCurDataBean().getSystem_mode() > 0);
        }
        mVpContent = (NoScrollViewPager) findViewById(R.id.vp_content);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        // The system-mode tab is hidden when there is no third fragment, so visible tabs match the
        // pages.
        if (!hasSystemMode) {
            findViewById(R.id.rb_manager_system_mode_id).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // List order fixes page indices 0, 1, 2, which must match the radio button order.
        mFragments.add(DisableAppFragment.newInstance(mImei, hasAllowPwd, hasHide));
        mFragments.add(EnableAppFragment.newInstance(mImei));
        if (hasSystemMode) mFragments.add(SystemModeAppFragment.newInstance(mImei));
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        initPager();
        initRadioGroup();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_manager;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void initPager() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only checks the tab if it is not already checked, so a tab-driven page change
                // does not loop back.
                if (!((RadioButton) mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count (3 with system mode), so every page stays alive off
        // screen.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    private void initRadioGroup() {
        // Mirrors the fragment count from initData: 2 pages, or 3 with system mode.
        int size = 2;
        if (hasSystemMode) size++;
        // Child ids equal their page index, so the checked id selects the page directly
        for (int i = 0; i < size; i++) {
            mRadioGroup.getChildAt(i).setId(i);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Because ids were rewritten to indices, checkedId is both the child index and the
                // target page.
                if (!((RadioButton) mRadioGroup.getChildAt(checkedId)).isChecked())
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                if (mVpContent != null) {
                    mVpContent.setCurrentItem(checkedId, true);
                }
            }
        });
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }
}
