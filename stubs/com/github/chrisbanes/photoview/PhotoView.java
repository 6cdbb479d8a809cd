// Stand-in for PhotoView (com.github.chrisbanes:PhotoView:2.3.0): not served by the registry; only the members this project calls.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view (shown without pinch zoom) that tells taps on the image from taps beside it. */
public class PhotoView extends AppCompatImageView {
    private boolean zoomable = true;
    private OnPhotoTapListener photoTapListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isZoomable() {
        return zoomable;
    }

    /**
     * The flag is only stored; no gesture here reads it, whereas the library's PhotoView turns its
     * pinch and double-tap zoom on or off with it.
     */
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsidePhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Drawable drawable = getDrawable();
        RectF shown = new RectF();
        if (drawable != null) {
            shown.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            getImageMatrix().mapRect(shown);
            shown.offset(getPaddingLeft(), getPaddingTop());
        }
        if (shown.contains(event.getX(), event.getY())) {
            if (photoTapListener != null) {
                photoTapListener.onPhotoTap(this, (event.getX() - shown.left) / shown.width(), (event.getY() - shown.top) / shown.height());
            }
        } else if (outsidePhotoTapListener != null) {
            outsidePhotoTapListener.onOutsidePhotoTap(this);
        }
        performClick();
        return true;
    }
}
