/*
 * Pages through a fixed list of prebuilt views. Each page object is the view itself, which is why
 * isViewFromObject compares by identity. The no-argument constructor leaves the list null, so
 * getCount needs the list constructor.
 */
package com.dralatro.rbmanager.AppMarketControl.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ReqInsPageAdapter extends PagerAdapter {
    private ArrayList<View> viewLists;

    public ReqInsPageAdapter() {

    }

    public ReqInsPageAdapter(ArrayList<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();//添加View的数量
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));//将当前页加入到容器中
        return viewLists.get(position);//返回当前页
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view by position from the same list, so the list must not change while pages
        // are attached.
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
