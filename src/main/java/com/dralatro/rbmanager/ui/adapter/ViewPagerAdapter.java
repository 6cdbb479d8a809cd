/*
 * Pages through screenshot entries, inflating one image page per entry and loading its image from
 * a URI built by Util.getScreenShotUri. The page view itself is the key object returned from
 * instantiateItem, which is why isViewFromObject compares by identity and destroyItem removes it
 * directly. update swaps in a new list, and because getItemPosition always answers POSITION_NONE,
 * the pager discards and rebuilds the existing pages.
 */
package com.dralatro.rbmanager.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.mode.entity.ScreenShotInfo;
import com.dralatro.rbmanager.util.GlideUtil;
import com.dralatro.rbmanager.util.Util;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private List<ScreenShotInfo> screenShotInfoList;
    private Context mContext;

    public ViewPagerAdapter(Context context, List<ScreenShotInfo> screenShotInfoList) {
        mContext = context;
        this.screenShotInfoList = screenShotInfoList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager does not ask instantiateItem for a
        // position in it.
        return screenShotInfoList == null ? 0 : screenShotInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page stale. notifyDataSetChanged then recreates all
        // pages rather than keeping ones that show old screenshots.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent and then added to the container by hand, because
        // instantiateItem is responsible for attaching the page itself.
        View itemView = mLayoutInflater.inflate(R.layout.view_pager_item_layout, null);
        itemView.setTag(position);
        ImageView imageView = itemView.findViewById(R.id.imageview);
        GlideUtil.load(mContext, Util.getScreenShotUri(screenShotInfoList.get(position).getShotUrl()), imageView, GlideUtil.getScreenShotOptions());
        container.addView(itemView);
        return itemView;
    }

    public void update(List<ScreenShotInfo> indexImages) {
        // Stores the caller's list reference and refreshes the pager. Passing null empties it,
        // since getCount then returns 0.
        this.screenShotInfoList = indexImages;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list object the adapter reads from, not a separate copy.
     */
    public List<ScreenShotInfo> getData(){
        return screenShotInfoList;
    }
}
