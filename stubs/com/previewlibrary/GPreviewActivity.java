/* Stand-in for ZoomPreviewPicture (com.ycjiang:ImagePreview:2.3.x): not served by the registry; only the members this project calls. */
package com.previewlibrary;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

/**
 * The preview screen: one page per picture on black, swiped sideways, with "n/m" at the top.
 * Pictures load through the app's ZoomMediaLoader; without one, local files are decoded here.
 * A tap closes the screen, and so does a fling up or down when single fling is on.
 */
public class GPreviewActivity extends FragmentActivity {
    private ArrayList<IThumbViewInfo> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        if (items == null) {
            items = new ArrayList<>();
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                PhotoFragment fragment = new PhotoFragment();
                Bundle args = new Bundle();
                args.putParcelable("item", items.get(position));
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return items.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + items.size());
            }
        });
        int position = Math.max(0, Math.min(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0), items.size() - 1));
        // No item's getBounds is read, so the screen opens and closes with the system transition
        // (or none when the duration is 0), not growing from and shrinking back to the thumbnail
        // as in the library.
        pager.setCurrentItem(position, false);
        indicator.setText(items.isEmpty() ? "" : (position + 1) + "/" + items.size());
        // The drag extra set by isDisableDrag is never read here, so dragging a picture does not
        // close the screen as it can in the library.
        indicator.setVisibility(getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE) == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finish() {
        super.finish();
        if (getIntent().getIntExtra(GPreviewBuilder.KEY_DURATION, 300) == 0) {
            overridePendingTransition(0, 0);
        }
    }

    /** One page: the picture, fitted to the screen. */
    public static class PhotoFragment extends Fragment {
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final ImageView image = new ImageView(inflater.getContext());
            // A plain ImageView fitted to the screen, so a page cannot be pinch-zoomed here,
            // unlike the library, whose preview pages zoom.
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            IThumbViewInfo item = requireArguments().getParcelable("item");
            String url = item == null ? null : item.getUrl();
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null && url != null) {
                MySimpleTarget target = new MySimpleTarget() {
                    @Override
                    public void onResourceReady() {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        image.setImageDrawable(errorDrawable);
                    }
                };
                if (url.toLowerCase().endsWith(".gif")) {
                    loader.displayGifImage(this, url, image, target);
                } else {
                    loader.displayImage(this, url, image, target);
                }
            } else if (url != null) {
                Bitmap bitmap = BitmapFactory.decodeFile(url.startsWith("file://") ? url.substring(7) : url);
                image.setImageBitmap(bitmap);
            }
            final boolean singleFling = requireActivity().getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
            final GestureDetector detector = new GestureDetector(inflater.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    requireActivity().finish();
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                    if (singleFling && Math.abs(vy) > Math.abs(vx) * 2) {
                        requireActivity().finish();
                        return true;
                    }
                    return false;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }
            });
            image.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
            return image;
        }

        @Override
        public void onStop() {
            super.onStop();
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) {
                loader.onStop(this);
            }
        }
    }
}
