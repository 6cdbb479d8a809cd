/*
 * Shows one device record, passed as the parcelable "DataBean", in a tabbed ViewPager. A
 * learning-report page is always added. A task-settings page is added only when
 * getIs_ai_course_pro() is 0. Tabs and fragments are added under the same condition so their
 * indices line up. Selecting a tab moves the pager, and a swipe moves the tab. initData reads
 * mDataBean, so it relies on initView having set it first.
 */
package com.dralatro.rbmanager.modeule.aicoursetask.activity;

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
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.aicoursetask.fragment.AICourseTaskFragment;
import com.dralatro.rbmanager.modeule.aistudy.AiStudySecFragment;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class AiCourseActivity extends BaseActivity implements View.OnClickListener {

    private DeviceListResponse.DataBean mDataBean;
    private ViewPager mVpContent;
    private CommonTabLayout mCommonTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> mFragments = new ArrayList<>();


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key initView reads, so a recreated activity gets the record back
        // without the intent.
        outState.putParcelable("DataBean", mDataBean);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_couse;
    }

    @Override
    public void initView() {
        super.initView();
        // Saved state takes precedence over the launch intent.
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("DataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("DataBean");
        }
        mVpContent = findViewById(R.id.viewpager_id);
        mCommonTabLayout = (CommonTabLayout) findViewById(R.id.indicator_tab);


    }

    @Override
    public void initData() {
        super.initData();
        mTabEntities.add(new TabEntity("学习报告",0,0));
        // A missing record in both sources leaves mDataBean null, and this call then throws.
        if (mDataBean.getIs_ai_course_pro()==0){
            mTabEntities.add(new TabEntity("任务设置",0,0));
        }
        mCommonTabLayout.setTabData(mTabEntities);

        // Fragment order must match tab order: index 0 is the report and index 1, when present, is
        // task settings.
        mFragments.add(new AiStudySecFragment(mDataBean.getUid()));
        if (mDataBean.getIs_ai_course_pro()==0){
            mFragments.add(new AICourseTaskFragment(mDataBean.getUid()));
        }
        // Adds an overscroll bounce effect to the pager's edges.
        OverScrollDecoratorHelper.setUpOverScroll(mVpContent);
        MainTabAdapter adapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(adapter);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab-to-page sync; onPageSelected below covers the reverse direction.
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
                // The null check guards against the tab layout not being found in the inflated
                // view.
                if (mCommonTabLayout!=null) {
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
        // The return button is the only view routed to onClick, which finishes the activity.
        findViewById(R.id.btn_return).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_return) {
            finish();
        }
    }
}
