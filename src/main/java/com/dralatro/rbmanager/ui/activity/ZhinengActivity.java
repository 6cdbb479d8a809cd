/*
 * Shows a single ZhinengFragment in a pager that cannot be swiped, inside a reused stat layout
 * whose tab strip is hidden and whose title is set to the AI label. The device record comes from
 * the "DataBean" parcelable extra, is kept across recreation by onSaveInstanceState, and is handed
 * to the fragment through getDataBean(). initPager in initListener needs mVpContent from initView
 * and mFragments from initData, so it only works if both have run first.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.ZhinengFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能 AI
 */
public class ZhinengActivity extends BaseActivity implements View.OnClickListener {

    private NoScrollViewPager mVpContent;
    private TextView mBtnReturn;
    private DeviceListResponse.DataBean mDataBean;

    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same "DataBean" key that initView reads back, so the device record survives
        // activity recreation.
        outState.putParcelable("DataBean", mDataBean);
    }

    @Override
    protected ScorePresenter createPresenter() {
        // Returns null, so this screen has no presenter and makes no requests of its own.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // Reuses the study-stat layout; initView hides its radio_layout tab strip because there is
        // only one page.
        return R.layout.activity_study_stat;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initView() {
        // Prefers the saved copy after recreation and falls back to the launch intent; either
        // source gives null if the key is absent.
        if (savedInstanceState != null) {//销毁之后的恢复
            mDataBean = savedInstanceState.getParcelable("DataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("DataBean");
        }

        mVpContent = (NoScrollViewPager) findViewById(R.id.vp_content);
        // The tab strip is hidden because there is only one fragment, so there is nothing to
        // switch between.
        findViewById(R.id.radio_layout).setVisibility(View.GONE);
        TextView mTextView = (TextView) findViewById(R.id.title);
        mTextView.setText(UIUtils.getString(R.string.child_btn_ai_text));

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new ZhinengFragment());
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);

        initPager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    private void initPager() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());

        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(final int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The limit equals the page count (one here), so the pager keeps every fragment alive
        // instead of destroying offscreen pages.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    /**
     * The hosted fragment reads the device record here; it may be null if neither the saved state
     * nor the intent carried one.
     */
    public DeviceListResponse.DataBean getDataBean() {
        return mDataBean;
    }

}
