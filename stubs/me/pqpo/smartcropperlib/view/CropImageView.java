/* Stand-in for SmartCropper (com.github.pqpo:SmartCropper:v2.1.3, native in the original): not served by the registry; only the members this project calls. */
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows an image with four crop corners (top-left, top-right, bottom-right, bottom-left, in image pixels). The
 * original's border detection is native; here a new image starts with its whole area as the crop. A finger's drag
 * moves the corner nearest to it, inside the image.
 */
public class CropImageView extends AppCompatImageView {
    private Bitmap bitmap;
    private Point[] cropPoints;
    /** The corner a finger is moving, or -1. */
    private int dragged = -1;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the image and puts the crop corners on its edges. */
    public void setImageToCrop(Bitmap bitmap) {
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    /** Puts the crop corners on the image's four corners. */
    public void setFullImgCrop() {
        if (bitmap == null) return;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        cropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] points) {
        cropPoints = points;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || cropPoints == null) return super.onTouchEvent(event);
        // The finger in image pixels: the view's padding off, then back through the matrix the image is drawn with.
        float[] at = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix toImage = new Matrix();
        getImageMatrix().invert(toImage);
        toImage.mapPoints(at);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragged = 0;
            for (int i = 1; i < cropPoints.length; i++) {
                if (Math.hypot(cropPoints[i].x - at[0], cropPoints[i].y - at[1])
                        < Math.hypot(cropPoints[dragged].x - at[0], cropPoints[dragged].y - at[1])) dragged = i;
            }
        } else if (action == MotionEvent.ACTION_MOVE && dragged >= 0) {
            cropPoints[dragged].set(Math.max(0, Math.min(bitmap.getWidth(), Math.round(at[0]))),
                    Math.max(0, Math.min(bitmap.getHeight(), Math.round(at[1]))));
            invalidate();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragged = -1;
        }
        return true;
    }
}
