/*
 * Hosts two tab pages inside a view pager that is kept in step with a CommonTabLayout in both
 * directions. The pages are BrowserApplyFragment and BrowserWhiteFragment, each built with the uid
 * and imei this screen receives. Those two values come from the launching intent on first start
 * and from the saved bundle after recreation, so onSaveInstanceState must keep both. initView
 * builds the pager, initData fills the tab strip and loads the cached registration response, and
 * initListener wires the tabs and buttons. The history row opens BrowserHisActivity for the same
 * uid.
 */
package com.dralatro.rbmanager.modeule.browser.activity;

import android.content.Intent;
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
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.browser.fragment.BrowserApplyFragment;
import com.dralatro.rbmanager.modeule.browser.fragment.BrowserWhiteFragment;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class BrowserActivity extends BaseActivity implements View.OnClickListener {

    private String mUid;
    private String mImei;
    private CommonTabLayout mCommonTabLayout;
    private NoScrollViewPager mVpContent;
    /**
     * Tab titles in display order. Index i must match the fragment at index i in initPagerView,
     * because tab and page positions are passed to each other unchanged.
     */
    private String[] mTitles = {"待审核", "白名单"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> mFragments;
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("imei", mImei);
        outState.putString("uid", mUid);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this screen only hosts fragments and makes no requests itself.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_browser_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // savedInstanceState comes from the base class. When it is non-null the activity is being
        // recreated, and the intent extras are ignored in favour of the values written by
        // onSaveInstanceState.
        if(savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
            mUid = savedInstanceState.getString("uid");
        } else {
            mImei = getIntent().getStringExtra("imei");
            mUid = getIntent().getStringExtra("uid");
        }
        mVpContent = findViewById(R.id.vp_content);
        mCommonTabLayout = findViewById(R.id.indicator_tab);
        initPagerView();
    }

    private void initPagerView() {
        mFragments = new ArrayList<>();
        mFragments.add(new BrowserApplyFragment(mUid, mImei));
        mFragments.add(new BrowserWhiteFragment(mUid, mImei));
        MainTabAdapter mainTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mainTabAdapter);
        // Swiping the pager moves the tab indicator. initTabListener handles the opposite
        // direction, and without both the strip and the page could show different positions.
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCommonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the registration response loaded in initData. It is null before initData runs or
     * when nothing was cached.
     */
    public MobileRegisterResponse getMobileRegisterResponse() {
        return mMobileRegisterResponse;
    }

    @Override
    public void initData() {
        super.initData();
        // When no registration response is cached, relogin() is called, yet the tab setup below
        // still runs.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if(mMobileRegisterResponse == null){
            relogin();
        }
        // The two titles produce two TabEntity objects, with 0 for both icon arguments.
        // mCommonTabLayout must already have been found in initView for setTabData to work.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mCommonTabLayout.setTabData(mTabEntities);
    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.rl_browser_his).setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
        initTabListener();
    }

    private void initTabListener() {
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mVpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.rl_browser_his:
                enterBrowserHisActivity();
                break;
            default:
                break;
        }
    }

    private void enterBrowserHisActivity() {
        Intent intent = new Intent(this, BrowserHisActivity.class);
        // Only uid is forwarded; the history screen does not take the imei.
        intent.putExtra("uid", mUid);
        startActivity(intent);
    }
}
