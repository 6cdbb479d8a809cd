/*
 * Shows app-control lists as pages of a pager, with a radio group acting as tabs kept in step with
 * the current page. initView reads the device id and two flags, and reads the current data bean to
 * decide whether a system-mode tab exists. initData builds the fragments from those values, and
 * initListener then wires the pager and radio group. initListener relies on initView's views and
 * initData's list, so it must run after both. Each radio button's id is replaced by its index, so
 * a checked id is also a page position.
 */
package com.dralatro.rbmanager.modeule.appCtrl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.app.MyApp;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.modeule.appCtrl.fragment.DisableAppFragment;
import com.dralatro.rbmanager.modeule.appCtrl.fragment.EnableAppFragment;
import com.dralatro.rbmanager.modeule.appCtrl.fragment.SystemModeAppFragment;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class AppManagerActivity extends BaseActivity implements View.OnClickListener{
    private NoScrollViewPager mVpContent;
    private RadioGroup mRadioGroup;
    private MainTabAdapter mTabAdapter;
    private List<BaseFragment> mFragments;
    private TextView mBtnReturn;
    private String mImei;
    private int hasAllowPwd;
    private int hasHide;
    /**
     * Stays false when no current data bean is available, which hides the system-mode tab.
     */
    private boolean hasSystemMode = false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read back in initView; hasSystemMode is not saved because it is
        // recomputed from the data bean.
        outState.putString("imei", mImei);
        outState.putInt("has_allow_pwd", hasAllowPwd);
        outState.putInt("has_hide", hasHide);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initView() {

        // On recreation the saved values win over the intent extras; missing saved values fall
        // back to an empty string and 0.
        if (null != savedInstanceState) {
            mImei = savedInstanceState.getString("imei", "");
            hasAllowPwd = savedInstanceState.getInt("has_allow_pwd",0);
            hasHide = savedInstanceState.getInt("has_hide",0);
        } else {
            mImei = getIntent().getStringExtra("imei");
            hasAllowPwd = getIntent().getIntExtra("has_allow_pwd", 0);
            hasHide = getIntent().getIntExtra("has_hide", 0);
        }

        // A system_mode above zero turns the tab on: 1 gives three tabs, 0 gives two.
        if(null != MyApp.getInstance().getCurDataBean()) {
            //获取系统模式状态
            hasSystemMode = MyApp.getInstance().getCurDataBean().getSystem_mode()>0;
        }

        mVpContent = findViewById(R.id.vp_content);
        mRadioGroup = findViewById(R.id.radio_group);
        mBtnReturn = findViewById(R.id.btn_return);
        // The hidden button stays in the group, which is why initRadioGroup renumbers only two
        // children when the mode is off.
        if(!hasSystemMode) {
            View radioButton = findViewById(R.id.rb_manager_system_mode_id);
            radioButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // List order must match the button order: page 0 disabled apps, 1 enabled apps, 2 system
        // mode.
        mFragments.add(DisableAppFragment.newInstance(mImei, hasAllowPwd, hasHide));
        mFragments.add(EnableAppFragment.newInstance(mImei));
        if(hasSystemMode) {
            mFragments.add(SystemModeAppFragment.newInstance(mImei));
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        initPager();

        initRadioGroup();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_return) {
            finish();
        }
    }

    private void initPager() {
        mTabAdapter = new MainTabAdapter(mFragments,getSupportFragmentManager());
        mVpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index equals button index; the isChecked guard skips re-checking a button
                // already selected from the radio side.
                if (!((RadioButton) mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The limit equals the page count, so with three fragments all three stay created when
        // switching tabs.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    private void initRadioGroup() {
        // Matches the number of fragments built in initData.
        int childCount = hasSystemMode?3:2;
        for (int i = 0; i < childCount; i++) {
            // After this, the second button has id 1, so checking it selects page 1.
            mRadioGroup.getChildAt(i).setId(i);
        }

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, final int checkedId) {
                // The checked id is used as a child index, which holds only because of the
                // renumbering above.
                if (!((RadioButton) mRadioGroup.getChildAt(checkedId)).isChecked()) {
                    ((RadioButton) mRadioGroup.getChildAt(checkedId)).setChecked(true);
                }
                if (mVpContent != null) {
                    // The resulting page change calls onPageSelected, which finds the button
                    // already checked, so the two listeners do not loop.
                    mVpContent.setCurrentItem(checkedId,true);
                }
            }
        });
        ((RadioButton) mRadioGroup.getChildAt(0)).setChecked(true);
    }

    @Override
    protected ScorePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        // Turns on slide-to-close for this screen.
        return true;
    }

    @Override
    protected int provideContentViewId() {
        // Layout that supplies the pager, radio group and return button looked up in initView.
        return R.layout.activity_app_manager;
    }
}
