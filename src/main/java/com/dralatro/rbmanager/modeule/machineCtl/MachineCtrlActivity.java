/*
 * Hosts two tabs for one device, tablet control and whitelist, each shown as a fragment in a
 * ViewPager. The device state (imei, disable-mode and anti-addiction flags, and the disable end
 * time) comes from the intent on first start and from saved state after recreation. These values
 * are passed into TimeSettingFragment. The tab strip and the pager drive each other: picking a tab
 * moves the pager, and swiping the pager highlights the matching tab.
 */
package com.dralatro.rbmanager.modeule.machineCtl;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.dralatro.rbmanager.AppMarketControl.entity.TabEntity;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.modeule.limitwhite.LimitWhiteFragment;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MachineCtrlActivity extends BaseActivity implements View.OnClickListener {

    private CommonTabLayout mCommonTabLayout;     //下标指示器
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ViewPager mVpContent;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private String mImei;
    private int mHasDisableMode;
    private int mHasAntiAddiction;
    private long mDisableEndTime;

    /**
     * The keys must match those read in initView, because those values are what initData passes to
     * the fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("has_disable_mode", mHasDisableMode);
        outState.putInt("has_anti_addiction", mHasAntiAddiction);
        outState.putString("imei", mImei);
        outState.putLong("disable_end_time", mDisableEndTime);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_machine_ctrl;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // After recreation the values come from the saved bundle, not the intent. Missing ints and
        // the end time default to 0.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mHasDisableMode = savedInstanceState.getInt("has_disable_mode", 0);
            mHasAntiAddiction = savedInstanceState.getInt("has_anti_addiction", 0);
            mDisableEndTime = savedInstanceState.getLong("disable_end_time", 0);
        } else {
            mImei = getIntent().getStringExtra("imei");
            mHasDisableMode = getIntent().getIntExtra("has_disable_mode", 0);
            mHasAntiAddiction = getIntent().getIntExtra("has_anti_addiction", 0);
            mDisableEndTime = getIntent().getLongExtra("disable_end_time", 0);
        }
        mVpContent = findViewById(R.id.viewpager_id);
        mCommonTabLayout = findViewById(R.id.indicator_tab);
    }

    @Override
    public void initData() {
        super.initData();
        // Tab order must match the order of mFragments, since the tab strip and the pager share
        // position indexes.
        mTabEntities.add(new TabEntity("平板管控", 0, 0));
        mTabEntities.add(new TabEntity("白名单", 0, 0));
        mCommonTabLayout.setTabData(mTabEntities);

        mFragments.add(TimeSettingFragment.newInstance(mImei, mHasDisableMode, mHasAntiAddiction, false, mDisableEndTime));
        mFragments.add(LimitWhiteFragment.newInstance(mImei));
        // Adds an overscroll effect to the pager.
        OverScrollDecoratorHelper.setUpOverScroll(mVpContent);

        /* viewpager相应 */
        MainTabAdapter mainTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mainTabAdapter);

        // Reselecting the current tab does nothing.
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the page changes by swiping.
                if (mCommonTabLayout != null) {
                    mCommonTabLayout.setCurrentTab(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
    }

    /**
     * The return button is the only view routed here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }
}
