/*
 * Shows a device's usage reports as tabs over a pager that does not swipe. The list of tabs is
 * chosen from the device record received at launch. initPad builds two parallel lists, titles and
 * fragments. The app-usage tab always comes first, and the AI study, homework-correction web page
 * and reading report tabs follow only when their flags or device checks allow. initPager2 then
 * hands both lists to one adapter and links the tab strip to the pager. The record comes from
 * saved state or from the intent and is exposed through getDataBean.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.modeule.aistudy.AiStudySecFragment;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.AppRecordPageAdapter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.AppRecordFragment;
import com.dralatro.rbmanager.ui.fragment.YueDuFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.web.PublicWebFragment;

import java.util.ArrayList;
import java.util.List;

import me.weyye.library.colortrackview.ColorTrackTabLayout;

/**
 * 应用使用界面
 */

public class AppRecordActivity extends BaseActivity implements View.OnClickListener {

    private NoScrollViewPager mVpContent;
    private RadioGroup mRadioGroup;

    private TextView mBtnReturn;

    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    /**
     * Device record that decides which tabs exist and supplies the uid passed to the report
     * fragments. It must be non-null by the time initData runs, since initPad dereferences it
     * directly.
     */
    private DeviceListResponse.DataBean mDataBean;

    private View radioLayout;

    /**
     * Replaced in initPad from the has_ai_report flag before it is read.
     */
    private boolean isHasAiStudy = true;

    private AppRecordPageAdapter pageAdapter;
    private ColorTrackTabLayout trackTabLayout;
    /**
     * Tab labels, appended in step with mFragments, so title i labels fragment i.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the record so that initView can restore it after recreation instead of relying on
        // the intent.
        super.onSaveInstanceState(outState);
        outState.putParcelable("DataBean" , mDataBean);
    }

    @Override
    public void initView() {
        // Saved state wins over the intent, so a recreated screen keeps the record it first
        // received.
        if (savedInstanceState != null ) {
            mDataBean = savedInstanceState.getParcelable("DataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("DataBean");
        }
        mVpContent = (NoScrollViewPager) findViewById(R.id.vp_content);
        radioLayout = findViewById(R.id.radio_layout);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        ((TextView)findViewById(R.id.title)).setText(UIUtils.getString(R.string.child_btn_app_text));
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
    }

    @Override
    public void initData() {
        initPad();
    }

    /**
     * Example: has_ai_report 1, paper_analysis 0, on a device that passes both device checks gives
     * three tabs: usage, AI study and reading report.
     */
    private void initPad() {
        mFragments = new ArrayList<>();

        titles.add("应用使用");
        mFragments.add(new AppRecordFragment());

        // Only the exact value 1 enables the AI study tab. Any other value leaves it out.
        isHasAiStudy = mDataBean.getHas_ai_report() == 1;
        if (isHasAiStudy) {
            titles.add("AI精准学");
            mFragments.add(new AiStudySecFragment(mDataBean.getUid()));
        }

        // The web fragment reads its page address from the "url" argument, built with the device
        // uid.
        if (mDataBean.getPaper_analysis() == 1) {
            titles.add("作业批改");
            PublicWebFragment gradeFragment = new PublicWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", " https://static.vendor.example/hub/web/correction-report/index.html#/?uid=" + mDataBean.getUid());
            gradeFragment.setArguments(bundle);
            mFragments.add(gradeFragment);
        }

        // The reading report tab is added only when both device-type checks return false.
        if (!Util.isSaoxueDevice() && !Util.isBanxueDevice()) {
            titles.add("阅读报告");
            mFragments.add(new YueDuFragment(mDataBean.getUid()));
        }
    }

    /**
     * Builds a single-tab list, hides the tab views and retitles the screen.
     */
    private void initLamp() {
        mFragments = new ArrayList<>();

        titles.add("阅读报告");
        mFragments.add(new AppRecordFragment());

        findViewById(R.id.record_tab_ll).setVisibility(View.GONE);
        findViewById(R.id.record_tab_bottom).setVisibility(View.GONE);
        ((TextView)findViewById(R.id.title)).setText("应用使用");
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // initPager2 reads mFragments and titles, so initData must already have filled them.
        initPager2();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
    }

    /**
     * Radio-group variant of pager setup. It keeps the buttons synced to page selections and
     * reveals radioLayout.
     */
    private void initPager() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (!((RadioButton) mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
        radioLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Offscreen limit equals the tab count, so every report fragment stays alive once created.
     * With three tabs the limit is 3.
     */
    private void initPager2() {
        pageAdapter = new AppRecordPageAdapter(mFragments, titles, getSupportFragmentManager());
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(pageAdapter);
        trackTabLayout = (ColorTrackTabLayout) findViewById(R.id.tab_channel);
        trackTabLayout.setupWithViewPager(mVpContent);
        // Posted so it runs after layout, when the strip holding the tabs has a measured width.
        // That width then becomes its minimum width.
        trackTabLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) trackTabLayout.getChildAt(0);
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth());
            }
        });
        trackTabLayout.setVisibility(View.VISIBLE);
        trackTabLayout.setTabPaddingLeftAndRight(20, 20);
    }

    private void initRadioGroup() {
        // Renumbers children 0 to size minus 1, so checkedId doubles as the page index. The group
        // needs at least as many children as there are fragments.
        for (int i = 0; i < mFragments.size(); i++) {
            mRadioGroup.getChildAt(i).setId(i);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!((RadioButton) mRadioGroup.getChildAt(checkedId)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                }

                if (mVpContent != null) {
                    mVpContent.setCurrentItem(checkedId, true);
                }
            }
        });
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }



    /**
     * Exposes the device record received at launch or restored from saved state.
     */
    public DeviceListResponse.DataBean getDataBean() {
        return mDataBean;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_use_layout;
    }
}
