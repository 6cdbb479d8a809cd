/*
 * Hosts two article fragments in a NoScrollViewPager and keeps a RadioGroup in step with it.
 * Checking a button moves the pager to the matching page, and selecting a page checks the matching
 * button. No presenter is created, and the return button closes the screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.MoreDailyHotArticalsFragment;
import com.dralatro.rbmanager.ui.fragment.MoreDailyRecommendArticalsFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DailyRecommendMoreActivity extends BaseActivity implements View.OnClickListener{
    private RadioGroup mRadioGroup;
    private TextView mBtnReturn;
    private NoScrollViewPager mVpContent;

    /**
     * List order is page order and must match the order of the radio buttons, index 0 and index 1.
     */
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daily_recommend_more;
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
    public void initView() {
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mVpContent = (NoScrollViewPager) findViewById(R.id.vp_content);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new MoreDailyHotArticalsFragment());
        mFragments.add(new MoreDailyRecommendArticalsFragment());
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        initPager();
        initRadioGroup();
    }

    @Override
    public void onClick(View view) {
        // Only the return button is handled here.
        switch (view.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
    }

    private void initPager() {
        // 底部导航切换内容
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        // 设置ViewPage的滑动事件
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // The button is checked only if it is not checked already, so the radio listener
                // fires only when the state really changes.
                if (!((RadioButton) mRadioGroup.getChildAt(position)).isChecked()){
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 设置ViewPage缓存界面数，默认预加载左右相邻的界面
        mVpContent.setOffscreenPageLimit(mFragments.size());
        // The adapter is attached after the page listener and the offscreen limit are in place;
        // that limit equals the fragment count, so both pages stay loaded.
        mVpContent.setAdapter(mTabAdapter);
    }

    private void initRadioGroup() {
        // Each of the first two buttons gets its index as its view id, so the id passed to
        // onCheckedChanged is both a child index and a page number; this assumes exactly two
        // buttons.
        for (int i = 0; i < 2; i++) {
            mRadioGroup.getChildAt(i).setId(i);
        }
        // 设置底部导航按钮点击事件
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // getChildAt(i) finds the right button only because the ids were rewritten to
                // indexes above.
                if (!((RadioButton) mRadioGroup.getChildAt(i)).isChecked()){
                    ((RadioButton) mRadioGroup.getChildAt(i)).setChecked(true);
                }
                // The listener is set before button 0 is checked at the end, so that first check
                // also moves the pager to page 0 with a smooth scroll.
                if (mVpContent != null){
                    mVpContent.setCurrentItem(i, true);
                }
            }
        });
        ((RadioButton)mRadioGroup.getChildAt(0)).setChecked(true);
    }
}
