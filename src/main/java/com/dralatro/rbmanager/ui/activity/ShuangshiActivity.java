/*
 * Shows two fragment pages for a device in a pager, with a header button that flips between them.
 * The device record comes from the launching intent or, after recreation, from the saved state,
 * and fragments read it through getDataBean. initData builds the fragment list before initListener
 * hands it to the pager. The button label is updated both on click and on page selection, so it
 * always names the page the button will switch to.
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
import com.dralatro.rbmanager.ui.fragment.ChildFragment;
import com.dralatro.rbmanager.ui.fragment.ShuangshiFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;
import com.dralatro.rbmanager.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ShuangshiActivity extends BaseActivity implements  View
        .OnClickListener {

    private NoScrollViewPager mVpContent;
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;
    private TextView mBtnReturn;
    private TextView mBtnSwitch;
    /**
     * Device record shared with the hosted fragments; saved in onSaveInstanceState so it survives
     * activity recreation.
     */
    private DeviceListResponse.DataBean mDataBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_study_stat;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("DataBean", mDataBean);
    }

    @Override
    public void initView() {
        // Saved state takes precedence over the intent, so a recreated activity restores the
        // record it last saved rather than re-reading the launch extra.
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("DataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("DataBean");
        }
        mVpContent = findViewById(R.id.vp_content);
        findViewById(R.id.radio_layout).setVisibility(View.GONE);
        TextView title = findViewById(R.id.title);
        title.setText(UIUtils.getString(R.string.child_btn_shuangshi_text));
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnSwitch = findViewById(R.id.btn_switch);
    }

    @Override
    public void initData() {
        // List order fixes page indexes: ChildFragment is page 0 and ShuangshiFragment is page 1,
        // which the switch button and the label logic rely on.
        mFragments = new ArrayList<>();

        ChildFragment childFragment = new ChildFragment();
        mFragments.add(childFragment);

        ShuangshiFragment shuangshiFragment = new ShuangshiFragment();
        mFragments.add(shuangshiFragment);

    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnSwitch.setOnClickListener(this);
        // initPager reads mFragments, so initData must already have run when this is called.
        initPager();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_switch:
                // Toggles between the two pages; for example, from page 0, i becomes 1, the label
                // becomes "切换日报" and the pager moves to page 1.
                int currentItem = mVpContent.getCurrentItem();
                int i;
                if (currentItem == 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i == 0){
                    mBtnSwitch.setText("切换周报");
                }else{
                    mBtnSwitch.setText("切换日报");
                }
                mVpContent.setCurrentItem(i);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化viewPager
     */
    private void initPager() {
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int
                    positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the label in step whenever the selected page changes, whether by the
                // button or any other page change.
                mBtnSwitch.setText(position == 0 ? "切换周报" : "切换日报");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count (2), so neither fragment is destroyed while switching
        // back and forth.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }
    /**
     * Accessor for the hosted fragments; returns null if neither the intent nor the saved state
     * carried a record.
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
}
