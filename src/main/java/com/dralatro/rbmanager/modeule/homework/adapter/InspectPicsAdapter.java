/*
 * Pages through submitted result images in a ViewPager, one zoomable PhotoView per file. Each page
 * loads checked_pic when present and file_url otherwise. updateData swaps the list, and because
 * getItemPosition returns POSITION_NONE, every page is destroyed and rebuilt on refresh.
 * Subclasses must supply onResourceSuccess.
 */
package com.dralatro.rbmanager.modeule.homework.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.modeule.homework.model.PlanListResponse;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.LogCat;

import java.util.List;

public abstract class InspectPicsAdapter extends PagerAdapter {

    private static final String TAG = "InspectPicsAdapter";

    private Context mContext;
    private List<PlanListResponse.ResultFileBean> resultFileBeans;
    private LayoutInflater mLayoutInflater;

    public InspectPicsAdapter(Context mContext, List<PlanListResponse.ResultFileBean> resultFileBeans) {
        this.mContext = mContext;
        this.resultFileBeans = resultFileBeans;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Reads the current list, so after updateData the page count changes with
        // notifyDataSetChanged.
        return resultFileBeans.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // The page is inflated with no parent and added to the container below; its tag stores the
        // page index.
        view = mLayoutInflater.inflate(R.layout.view_pager_item_layout, null);
        view.setTag(position);
        PhotoView imageView = view.findViewById(R.id.imageview);

        String url = resultFileBeans.get(position).getChecked_pic();
        // A null or empty checked_pic falls back to the original file_url.
        if(url==null || url.isEmpty()){
            url = resultFileBeans.get(position).getFile_url();
        }
        LogCat.info(TAG, "instantiateItem url = " + url);
        GlideUtil.load(mContext, url, imageView,
                GlideUtil.getInspectOptions());

        container.addView(view);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;   //数据更新时重建所有页面
    }

    public abstract void onResourceSuccess(Bitmap bitmap,int position);

    public void updateData(List<PlanListResponse.ResultFileBean> resultFileBeans){
        this.resultFileBeans = resultFileBeans;
        this.notifyDataSetChanged();
    }

}
