/*
 * Shows a fixed list of pre-built views as ViewPager pages. When the pager asks for a page, the
 * view at that position is added to the container and returned as the page's key. When the pager
 * discards the page, that view is removed again.
 */
package com.dralatro.rbmanager.RemoteAppInstall.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class RemoteAppInsPageAdapter extends PagerAdapter {

    //界面列表
    private ArrayList<View> viewLists;

    public RemoteAppInsPageAdapter() {
    }

    public RemoteAppInsPageAdapter(ArrayList<View> lists) {
        this.viewLists = lists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the view itself as the page
        // key.
        return view == object;
    }
}
