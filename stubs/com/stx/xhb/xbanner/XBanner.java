// Stand-in for XBanner (com.xhb:xbanner:1.x): not served by the registry; only the members this project calls.
package com.stx.xhb.xbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of banners: each page is the given layout, filled by the XBannerAdapter. Auto play
 * moves one page every few seconds and wraps to the first page.
 */
public class XBanner extends FrameLayout {

    private static final long AUTO_PLAY_INTERVAL = 5000;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> models = new ArrayList<>();
    private int layoutResId;
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener itemClickListener;
    private boolean autoPlayAble = true;
    private boolean playing = false;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!playing || getRealCount() <= 1) {
                return;
            }
            // From the last page this animates back across every page to the first, unlike
            // XBanner, whose loop goes on forward to the first page.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % getRealCount(), true);
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Only the pages are shown here; XBanner can also draw an indicator of points over them.
        viewPager.setAdapter(new BannerPagerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerData(int layoutResId, List<? extends BaseBannerInfo> models) {
        this.layoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    /** Neighbouring pages peek in at the sides. */
    public void setIsClipChildrenMode(boolean clipChildrenMode) {
        // The side inset is fixed at 24 dp in this stub, whereas XBanner takes its clip-children
        // margins from layout attributes.
        int side = clipChildrenMode ? (int) (24 * getResources().getDisplayMetrics().density) : 0;
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setClipToPadding(!clipChildrenMode);
        viewPager.setPageMargin(side / 3);
    }

    public int getRealCount() {
        return models.size();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble && getRealCount() > 1) {
            playing = true;
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View view = layoutResId != 0
                    ? LayoutInflater.from(getContext()).inflate(layoutResId, container, false)
                    : new View(getContext());
            final Object model = models.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, view, position);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(XBanner.this, model, v, position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
