/*
 * Supplies pages and tab titles by position from two caller-owned lists; only the current page is
 * resumed.
 */
package com.dralatro.rbmanager.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments with their tab titles, paired by index.
 */
public class AppRecordPageAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    public AppRecordPageAdapter(List<? extends Fragment> fragments, List<String> titles, FragmentManager fm) {
        // With this behavior, off-screen pages stay at STARTED and only the visible one reaches
        // onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mFragments = fragments;
        // titles must be at least as long as fragments: getCount counts fragments only, so a
        // shorter titles list throws in getPageTitle.
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
