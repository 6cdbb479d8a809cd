/*
 * Pages a fixed list of prebuilt views. Each view is its own page key: it is attached to the
 * container when instantiated and detached when destroyed, so the same view objects return
 * whenever a page comes back.
 */
package com.dralatro.rbmanager.modeule.redflower;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class RedViewPagerAdapter extends PagerAdapter {

    private ArrayList<View> viewLists;

    public RedViewPagerAdapter(ArrayList<View> viewLists) {

        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewLists.get(position);
        container.addView(view);
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A plain identity test is enough because instantiateItem returns the view itself as the
        // key.
        return view == object;
    }
}
