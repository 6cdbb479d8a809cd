/*
 * A pager over a fixed list of prebuilt views, with each page compared by identity to its view. It
 * also stores a detail model that none of its pager methods read. Use the two-argument
 * constructor, because the list stays null otherwise.
 */
package com.dralatro.rbmanager.AppMarketControl.Adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.dralatro.rbmanager.AppMarketControl.Model.StoreAppDetailModel;

import java.util.ArrayList;

public class StoreAppDetailAdapter extends PagerAdapter {
    private StoreAppDetailModel mStoreAppDetailModel;
    private ArrayList<View> mViewLists;

    public StoreAppDetailAdapter(){}

    public StoreAppDetailAdapter(StoreAppDetailModel storeAppDetailModel, ArrayList<View> viewList) {
        mStoreAppDetailModel = storeAppDetailModel;
        mViewLists = viewList;
    }

    @Override
    public int getCount() {
        // The page count always equals the view list's size, and the list is never copied, so
        // outside changes to it change the count.
        return mViewLists.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewLists.get(position));//将当前页加入到容器中
        return mViewLists.get(position);//返回当前页
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Looks up the view by position again, so the list order must stay the same between
        // instantiate and destroy.
        container.removeView(mViewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void releaseGlideCache(){
    }
}
