/*
 * Hosts three statistics fragments in a pager that does not scroll by swiping, kept in step with a
 * three-button radio group. Each button's id is replaced by its child index, so one number serves
 * as the button position, the checked id and the page index. Checking a button moves the pager to
 * that page, and a page change checks the matching button. The device entry comes from the
 * launching intent, or from saved state when the activity is recreated. getDataBean then exposes
 * it.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.response.DeviceListResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.adapter.MainTabAdapter;
import com.dralatro.rbmanager.ui.fragment.AppRecordFragment;
import com.dralatro.rbmanager.ui.fragment.ShuangshiFragment;
import com.dralatro.rbmanager.ui.fragment.ZhinengFragment;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class StudyStatActivity extends BaseActivity implements View.OnClickListener {

    private NoScrollViewPager mVpContent;
    private RadioGroup mRadioGroup;
    private TextView mBtnReturn;

    private List<BaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;
    /**
     * Device entry stored under the key "DataBean"; it is saved in onSaveInstanceState and read
     * back in initView.
     */
    private DeviceListResponse.DataBean mDataBean;

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_study_stat;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that initView reads, so a recreated activity gets the entry back
        // without the intent.
        outState.putParcelable("DataBean", mDataBean);
    }

    @Override
    public void initView() {
        // A recreated activity takes the saved copy; a first start reads the intent extra, and the
        // field stays null if neither has it.
        if(savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("DataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("DataBean");
        }
        mVpContent = findViewById(R.id.vp_content);
        mRadioGroup = findViewById(R.id.radio_group);
        mBtnReturn = findViewById(R.id.btn_return);
    }

    @Override
    public void initData() {
        // The order added here sets the page indices 0, 1 and 2, which must line up with the
        // positions of the radio buttons.
        mFragments = new ArrayList<>();
        mFragments.add(new AppRecordFragment());
        mFragments.add(new ShuangshiFragment());
        mFragments.add(new ZhinengFragment());
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        // The pager gets its adapter first, so the setCurrentItem call that the first check in
        // initRadioGroup triggers has pages to move to.
        initPager();
        initRadioGroup();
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The isChecked test avoids checking a button again when the page change itself
                // came from that button.
                if(!((RadioButton)mRadioGroup.getChildAt(position)).isChecked()) {
                    ((RadioButton)mRadioGroup.getChildAt(position)).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit equal to the fragment count (3) keeps every page alive instead of rebuilding
        // pages when the user switches.
        mVpContent.setOffscreenPageLimit(mFragments.size());
        mVpContent.setAdapter(mTabAdapter);
    }

    private void initRadioGroup() {
        // Must equal the number of child buttons and fragments; each index from 0 to 2 is used
        // with getChildAt.
        int count = 3;
        for(int index = 0 ; index < count ; ++ index) {
            // Checking the second button then gives checkedId 1, which maps to child 1 and page 1.
            mRadioGroup.getChildAt(index).setId(index);
        }
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is a child index here only because of the id rewrite above.
                if(!((RadioButton)mRadioGroup.getChildAt(checkedId)).isChecked()) {
                    ((RadioButton)mRadioGroup.getChildAt(checkedId)).setChecked(true);
                }
                // The final setChecked on child 0 fires this listener, which selects page 0.
                if(mVpContent != null) {
                    mVpContent.setCurrentItem(checkedId, true);
                }
            }
        });
        ((RadioButton)mRadioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * Returns the entry that initView restored, or null if none was passed.
     */
    public DeviceListResponse.DataBean getDataBean() {
        return mDataBean;
    }
}
