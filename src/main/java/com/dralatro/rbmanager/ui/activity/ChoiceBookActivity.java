/*
 * Shows one ChoiceBookFragment page per SubjectInfo passed in the intent, with a scrolling tab
 * strip over a ViewPager and a header describing the selected subject. The subject list and
 * semester come from the saved state when present, otherwise from the intent, and
 * onSaveInstanceState writes them back under the same keys. Page changes call updateTitle, which
 * sets the course-end line and the edition line for that subject. The fragment list, pager titles
 * and tab titles all index the same subject list, so they must stay the same length and order.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.mode.entity.SubjectInfo;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.ui.fragment.ChoiceBookFragment;
import com.dralatro.rbmanager.ui.widget.indicator.ScaleTransitionPagerTitleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class ChoiceBookActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBtnReturn;
    private View mTitleLyout;
    private TextView mCoureEnd;
    private TextView mBookInfo;
    private ArrayList<SubjectInfo> mSubjectInfoArrayList;
    private ViewPager mViewPager;
    private List<BaseFragment> mFragmentList;
    /**
     * Semester number read with a default of 1. Only 1 and 2 change the book-info text.
     */
    private int mSemester;

    @Override
    public void initView() {
        // savedInstanceState is inherited from BaseActivity. Restoring from it keeps the list and
        // semester after the activity is recreated, using the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mSubjectInfoArrayList = savedInstanceState.getParcelableArrayList("subjectInfoList");
            mSemester = savedInstanceState.getInt("semester");
        } else {
            mSubjectInfoArrayList = getIntent().getParcelableArrayListExtra("subjectInfoList");
            mSemester = getIntent().getIntExtra("semester", 1);
        }
        mBtnReturn = findViewById(R.id.btn_return);
        mTitleLyout = findViewById(R.id.title_layout);
        mCoureEnd = findViewById(R.id.course_end);
        mBookInfo = findViewById(R.id.book_info);
        mViewPager = findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {

        mFragmentList = new ArrayList<>();
        // One fragment per subject, in list order, so pager position i shows the subject at index
        // i.
        for (SubjectInfo subjectInfo : mSubjectInfoArrayList) {
            mFragmentList.add(ChoiceBookFragment.newInstance(subjectInfo, mSemester));
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mTitleLyout.setOnClickListener(this);
        initViewPager();
        initMagicIndicator();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return: {
                finish();
                break;
            }
            // Tapping the title area closes the screen, just as the return button does.
            case R.id.title_layout: {
                finish();
                break;
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_choice_book;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("subjectInfoList", mSubjectInfoArrayList);
        outState.putInt("semester", mSemester);
    }

    @Override
    protected ScorePresenter createPresenter() {
        // No presenter is used; this screen only displays data passed to it.
        return null;
    }

    private void initViewPager() {
        // The adapter returns the prebuilt fragments rather than creating new ones, and page
        // titles come from the same list by position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public BaseFragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mSubjectInfoArrayList.get(position).getSubjectName();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                updateTitle(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // The offscreen limit equals the page count, so every subject fragment stays alive once
        // created instead of being destroyed when off screen.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // onPageSelected does not fire for the initial page, so the header is filled for position
        // 0 here.
        updateTitle(0);
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot 0.25 keeps the selected tab about a quarter of the way across when the strip
        // scrolls. With adjust mode off, tabs keep their natural width and the strip scrolls
        // instead of dividing the width equally.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Unlike the pager adapter, this count tolerates a null list and returns 0.
                return mSubjectInfoArrayList == null ? 0 : mSubjectInfoArrayList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                // The scaling title view is wrapped in a BadgePagerTitleView. Grey is the normal
                // color and black the selected color, with 17 dp padding on each side.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mSubjectInfoArrayList.get(index).getSubjectName());
                int padding = UIUtil.dip2px(context, 17);
                simplePagerTitleView.setPadding(padding, 0, padding, 0);
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(Color.parseColor("#a3a3a3"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping a tab moves the pager, and the pager's page-change listener then
                        // updates the header.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                // MODE_EXACTLY draws the underline at a fixed 15 dp width rather than matching the
                // title width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 0));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(Color.parseColor("#ff6600"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets the indicator follow the pager's scrolling and selection.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    private void updateTitle(int position) {
        // Positions outside 0 to size-1 are ignored.
        if (position < 0 || position > mSubjectInfoArrayList.size() - 1) {
            return;
        }
        SubjectInfo subjectInfo = mSubjectInfoArrayList.get(position);
        // The course-end line is visible only for selected subjects, but its text is still updated
        // when it is hidden.
        if (subjectInfo.isIs_select()) {
            mCoureEnd.setVisibility(View.VISIBLE);
        } else {
            mCoureEnd.setVisibility(View.GONE);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // getCourse_end is in seconds and is multiplied by 1000 for the millisecond-based
        // formatter. The date uses the device's default time zone.
        String endTime = simpleDateFormat.format(subjectInfo.getCourse_end() * 1000L);
        mCoureEnd.setText("课程到期时间：" + endTime);
        String gradeName = subjectInfo.getGradeName();
        String subjectName = subjectInfo.getSubjectName();
        String editionName = subjectInfo.getEditName();
        // Semester 1 puts 上 after the grade name and semester 2 puts 下. Any other value leaves the
        // previous book-info text in place.
        if (mSemester == 1) {
            mBookInfo.setText("当前版本    " + gradeName + "上  " + subjectName + "  " + editionName);
        } else if (mSemester == 2) {
            mBookInfo.setText("当前版本    " + gradeName + "下  " + subjectName + "  " + editionName);
        }
    }
}
