/*
 * Hosts two app lists, a disable list and an enable list, in a pager that the user switches with a
 * radio group instead of swiping. The page change listener and the radio group listener keep each
 * other in step. Both also update a label and the fragment's bottom edit panel. Confirm and cancel
 * clicks go to whichever fragment is on the current page. The device identifier comes from saved
 * state or from the launch intent and is exposed through getImei. Fragments can slide the shared
 * edit panel in or out and read its visibility.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.DisableAppOldFragment;
import com.dralatro.rbmanager.ui.fragment.EnableAppOldFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AppManagerOldActivity extends BaseActivity implements View.OnClickListener {

    private NoScrollViewPager mVpContent;
    private RadioGroup mRadioGroup;
    private TextView mEnableTextView;

    private TextView mBtnReturn,mBtnConfirm;

    private RelativeLayout mContentEdit;

    /**
     * Order matters: index 0 is the disable fragment and index 1 the enable fragment. The casts in
     * onPageSelected, confirmDeal and cancelDeal assume the adapter returns them at those
     * positions.
     */
    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;
    private TextView mBtnCancel;

    /**
     * Device identifier received under the "imei" key. It is kept across recreation by
     * onSaveInstanceState and handed out by getImei.
     */
    private String mImei ;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the identifier so that initView can read it back from the saved bundle when the
        // activity is recreated.
        outState.putString("imei" , mImei);
    }

    @Override
    public void initView() {
        // A recreated activity reads the identifier from saved state, defaulting to an empty
        // string. A fresh launch reads it from the intent, where it is null if the extra is
        // absent.
        if (savedInstanceState != null ) {
            mImei = savedInstanceState.getString("imei" , "");
        } else {
            mImei = getIntent().getStringExtra("imei");
        }

        mVpContent = (NoScrollViewPager) findViewById(R.id.vp_content);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mEnableTextView = (TextView) findViewById(R.id.enable_text);
        mContentEdit = (RelativeLayout) findViewById(R.id.edit_content);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnConfirm = (TextView) findViewById(R.id.btn_confirm);
        mBtnCancel = (TextView) findViewById(R.id.btn_cancel);
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();

        mFragments.add(new DisableAppOldFragment());
        mFragments.add(new EnableAppOldFragment());
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);

        // Both helpers must run after initData, because initPager builds the adapter from
        // mFragments. The pager is set up first, so checking the first radio button moves a pager
        // that already has its adapter.
        initPager();
        initRadioGroup();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_confirm:
                confirmDeal();
                break;
            case R.id.btn_cancel:
                cancelDeal();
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
                // Keeps the radio group in step with a page change. The isChecked guard avoids
                // re-checking a button and so avoids bouncing back into the group's listener.
                if (!((RadioButton) mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }

                // Page 0 shows the enable label and asks the disable fragment to re-check the edit
                // panel. Page 1 does the reverse, so each switch updates the label and panel for
                // the list now shown.
                int currentItem = mVpContent.getCurrentItem();
                if (currentItem == 0) {
                    mEnableTextView.setText(R.string.app_manager_enable_text);
                    ((DisableAppOldFragment) mTabAdapter.getItem(0)).checkShowOrHideEditContent();
                } else if (currentItem == 1) {
                    mEnableTextView.setText(R.string.app_manager_disable_text);
                    ((EnableAppOldFragment) mTabAdapter.getItem(1)).checkShowOrHideEditContent();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit equal to the fragment count (2) keeps both pages alive. Either fragment can then
        // be called directly from the buttons without being destroyed offscreen.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    private void initRadioGroup() {
        // Child ids are rewritten to 0 and 1, so checkedId in the listener is both the child index
        // and the page index. The fixed bound of 2 matches the two fragments added in initData.
        for (int i = 0; i < 2; i++) {
            mRadioGroup.getChildAt(i).setId(i);
        }
        // Checking the first button at the end of this method fires this listener with id 0, which
        // makes page 0 the starting tab.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!((RadioButton) mRadioGroup.getChildAt(checkedId)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                }

                if (mVpContent != null) {
                    // Smooth-scrolls to the chosen page. For example, checking the second button
                    // gives checkedId 1 and shows the enable fragment.
                    mVpContent.setCurrentItem(checkedId, true);
                }
            }
        });
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Slides the bottom edit panel in or out over 300 ms, with offsets given as fractions of the
     * panel's own height. Showing runs from 1 to 0, so a 120-pixel panel starts 120 pixels lower;
     * hiding runs from 0 to 1. Visibility is switched at once, before the animation starts.
     */
    public void showOrHideEditContent(boolean isShow) {
        TranslateAnimation translateAnimation = null;
        if (isShow) {
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    1f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f);

            mContentEdit.setVisibility(View.VISIBLE);
        } else {
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.0f,
                    Animation.RELATIVE_TO_SELF,
                    1f);

            mContentEdit.setVisibility(View.GONE);
        }

        translateAnimation.setDuration(300);
        mContentEdit.startAnimation(translateAnimation);
    }

    /**
     * Returns View.VISIBLE or View.GONE as last set by showOrHideEditContent, or the layout's own
     * value before the first call.
     */
    public int getContentEditVisibility() {
        return mContentEdit.getVisibility();
    }

    public String getImei() {
        return mImei;
    }

    /**
     * Sends the confirm click to the fragment on the current page. A position other than 0 or 1
     * does nothing.
     */
    private void confirmDeal() {
        int position = mVpContent.getCurrentItem();
        if (position == 0) {
            ((DisableAppOldFragment) mTabAdapter.getItem(0)).controlApps();
        } else if (position == 1) {
            ((EnableAppOldFragment) mTabAdapter.getItem(1)).controlApps();
        }
    }

    /**
     * Same dispatch as confirmDeal, but clears the current fragment's selection instead of
     * applying it.
     */
    private void cancelDeal() {
        int position = mVpContent.getCurrentItem();
        if (position == 0) {
            ((DisableAppOldFragment) mTabAdapter.getItem(0)).cancelSelectApps();
        } else if (position == 1) {
            ((EnableAppOldFragment) mTabAdapter.getItem(1)).cancelSelectApps();
        }

    }

    @Override
    protected ScorePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_manager_old;
    }
}
