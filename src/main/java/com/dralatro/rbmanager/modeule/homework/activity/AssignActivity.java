/*
 * Hosts three homework fragments (all, island, custom) in a pager driven by a tab bar, and opens
 * the island or custom assignment screens from buttons. initView takes the device imei from the
 * intent or from saved state and passes it to every fragment. Both launched screens receive the
 * same imei. Tab taps move the pager and page changes move the tab, which keeps the two in step.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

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
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.modeule.homework.fragment.HwAllFragment;
import com.dralatro.rbmanager.modeule.homework.fragment.HwCustomFragment;
import com.dralatro.rbmanager.modeule.homework.fragment.HwIslandFragment;
import com.dralatro.rbmanager.modeule.homework.model.ParentListResponse;
import com.dralatro.rbmanager.modeule.homework.presenter.AssignPresenter;
import com.dralatro.rbmanager.modeule.homework.presenter.IAssignView;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.util.Util;

import java.util.ArrayList;
import java.util.List;

public class AssignActivity extends BaseActivity<AssignPresenter> implements View.OnClickListener, IAssignView {

    private static final String TAG = "AssignActivity";
    private CommonTabLayout mCommonTabLayout;
    private List<BaseFragment> mFragments;
    /**
     * Tab labels, in the same order as the fragments added in initPagerView; the two lengths must
     * match so each tab maps to a page.
     */
    private String[] mTitles = {"全部","作业岛","自定义"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private NoScrollViewPager mVpContent;
    /**
     * Device identifier, restored before the fragments are built so that they receive it.
     */
    private String mImei;
    private MobileRegisterResponse mMobileRegisterResponse;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_assign;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so a recreated activity rebuilds its fragments with the same imei.
        outState.putString("imei",mImei);
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes precedence; the intent extra is used only on a fresh start.
        if (savedInstanceState != null) {
            mImei = savedInstanceState.getString("imei");
        }else {
            mImei = getIntent().getStringExtra("imei");
        }
        mVpContent = (NoScrollViewPager) findViewById(R.id.vp_content);
        mCommonTabLayout = (CommonTabLayout) findViewById(R.id.indicator_tab);
        // Runs after mImei is set, since each fragment takes it in its constructor.
        initPagerView();
    }

    private void initPagerView() {
        mFragments = new ArrayList<>();
        mFragments.add(new HwAllFragment(mImei));
        mFragments.add(new HwIslandFragment(mImei));
        mFragments.add(new HwCustomFragment(mImei));
        MainTabAdapter mainTabAdapter = new MainTabAdapter(mFragments,getSupportFragmentManager());
        mVpContent.setAdapter(mainTabAdapter);
        // Swipes or code-driven page changes move the tab indicator; initTabListener sets up the
        // opposite direction.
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
     * Returns the registration loaded in initData, or null before then or when none is stored.
     */
    public MobileRegisterResponse getMobileRegisterResponse() {
        return mMobileRegisterResponse;
    }

    @Override
    public void initData() {
        super.initData();
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // relogin is called, but the tabs below are still set up.
        if(mMobileRegisterResponse == null){
            relogin();
        }

        // Builds one tab entity per title; setTabData then draws the tabs, indexed 0 to 2 like the
        // pager pages.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i],0,0));
        }
        mCommonTabLayout.setTabData(mTabEntities);

    }

    @Override
    public void initListener() {
        super.initListener();
        findViewById(R.id.btn_return).setOnClickListener(this);
        findViewById(R.id.island_id).setOnClickListener(this);
        findViewById(R.id.custom_id).setOnClickListener(this);
        initTabListener();
    }

    private void initTabListener() {
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting tab i shows page i; reselecting the current tab does nothing.
                mVpContent.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected AssignPresenter createPresenter() {
        return new AssignPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;

            // Both assignment screens get the same imei as the fragments.
            case R.id.island_id:
                Intent intentIsland = new Intent(this, AssignIslandActivity.class);
                intentIsland.putExtra("imei", mImei);
                startActivity(intentIsland);
                break;

            case R.id.custom_id:
                Intent intent = new Intent(this, AssignCustomActivity.class);
                intent.putExtra("imei", mImei);
                startActivity(intent);
                break;



        }
    }

    @Override
    public void onGetHomeworkParentSuccess(ParentListResponse parentListResponse) {

    }

    @Override
    public void onAddHomeworkSuccess(BaseApiResponse baseApiResponse) {

    }

    @Override
    public void onUpdateHomeworkSuccess(BaseApiResponse baseApiResponse) {

    }

    @Override
    public void onDelHomeworkSuccess(BaseApiResponse baseApiResponse, int position) {

    }

    @Override
    public void onError(Throwable e, int where) {

    }

}
