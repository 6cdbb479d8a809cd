/*
 * Shows three subject-AI tabs (test, score, key point) in a ViewPager, with a loading, empty or
 * content view laid over them. The parent ZhinengFragment supplies the AIResponse and the current
 * item that updateFace reads. updateFace runs on loadData and on each sticky UpdateAIEvent. It
 * keeps the report bean for the subject at positions 0, 1 or 2 (Chinese, math, English), which the
 * child pages can read through the getters. The EventBus registration made in initListener is
 * undone in onDestroy.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.UpdateAIEvent;
import com.dralatro.rbmanager.mode.response.AIResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubjectAIFragment extends BaseFragment {

    /**
     * Each updateFace call sets only the bean of the parent's current item. The other two keep
     * their last value, or null if never chosen.
     */
    private AIResponse.DataBean.ReportBean.ChineseBean chineseBean;
    private AIResponse.DataBean.ReportBean.MathBean mathBean;
    private AIResponse.DataBean.ReportBean.EnglishBean englishBean;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private List<BaseFragment> mFragmentList;
    private List<String> mTabLayoutTitleList;

    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;

    /**
     * This fragment has no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_zhineng_subject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    protected void loadData() {
        updateFace();
    }

    /**
     * Sticky, so an event posted before registration is still delivered when registerEventBus
     * runs. MAIN thread, because updateFace changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateEvent(UpdateAIEvent updateAIEvent){
        updateFace();
    }

    @Override
    public void initView(View view) {
        initContainer(view);
        mTabLayout = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewpager);
    }

    @Override
    public void initData() {
        mTabLayoutTitleList = new ArrayList<>();
        // getPageTitle indexes this list by page position, so the string array needs at least as
        // many entries as there are pages.
        for (String s1 : getResources().getStringArray(R.array.zhineng_subject_static_array)) {
            mTabLayoutTitleList.add(s1);
        }

        mFragmentList = new ArrayList<>();
        mFragmentList.add(new AITestFragment());
        mFragmentList.add(new AIScoreFragment());
        mFragmentList.add(new AIKeyPointFragment());

    }

    @Override
    public void initListener() {
        initViewPager();
        registerEventBus(this);
    }

    private void initContainer(View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mEmptyView = view.findViewById(R.id.empty_container);
    }

    private void updateLayoutState(Constant.NetLoadState netLoadState) {
        if (netLoadState == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);

        } else if (netLoadState == Constant.NetLoadState.Empty) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);

        }

    }

    private void initViewPager() {
        // A limit equal to the page count (3) keeps every tab's fragment alive while switching.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // Uses the child fragment manager because the pages are nested inside this fragment.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return mTabLayoutTitleList.get(position);
            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void updateFace() {
        updateLayoutState(Constant.NetLoadState.Loading);
        // Each refresh shows loading and returns to the first tab.
        mViewPager.setCurrentItem(0);

        // The parent must be a ZhinengFragment. With no response yet, the view stays in loading.
        AIResponse aiResponse = ((ZhinengFragment) getParentFragment()).getAiResponse();
        if (aiResponse == null) {
            return;
        }
        // Position 0 picks Chinese, 1 math, 2 English; any other position leaves the view in
        // loading.
        int curPosition = ((ZhinengFragment) getParentFragment()).getCurrentItem();
        if (curPosition == 0){

            chineseBean = aiResponse.getData().getReport().getChinese();
            // A duration num of 0 shows the empty view and a positive num shows content. A
            // negative num leaves loading visible.
            if (chineseBean.getDuration().getNum() == 0){
                updateLayoutState(Constant.NetLoadState.Empty);
            } else if (chineseBean.getDuration().getNum() > 0){
                updateLayoutState(Constant.NetLoadState.Success);
            }

        } else if (curPosition == 1) {
            mathBean = aiResponse.getData().getReport().getMath();
            if (mathBean.getDuration().getNum() == 0){
                updateLayoutState(Constant.NetLoadState.Empty);
            } else if (mathBean.getDuration().getNum() > 0){
                updateLayoutState(Constant.NetLoadState.Success);
            }


        } else if (curPosition == 2) {
            englishBean = aiResponse.getData().getReport().getEnglish();
            if (englishBean.getDuration().getNum() == 0){
                updateLayoutState(Constant.NetLoadState.Empty);
            } else if (englishBean.getDuration().getNum() > 0){
                updateLayoutState(Constant.NetLoadState.Success);
            }

        }
    }

    /**
     * Returns the bean stored by the latest updateFace that chose Chinese, which may be null.
     */
    public AIResponse.DataBean.ReportBean.ChineseBean getChineseBean() {
        return chineseBean;
    }

    public AIResponse.DataBean.ReportBean.MathBean getMathBean() {
        return mathBean;
    }

    public AIResponse.DataBean.ReportBean.EnglishBean getEnglishBean() {
        return englishBean;
    }
}
