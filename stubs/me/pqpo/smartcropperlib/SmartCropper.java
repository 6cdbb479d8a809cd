/* Stand-in for SmartCropper (com.github.pqpo:SmartCropper:v2.1.3, native in the original): not served by the registry; only the members this project calls. */
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

/** Perspective crops of a four-cornered area. The original's edge-detection model is not part of this project's jobs. */
public final class SmartCropper {
    private SmartCropper() {
    }

    /** Readies the original's border detector; nothing here needs readying. */
    public static void buildImageDetector(Context context) {
    }

    /**
     * The area inside the four points (top-left, top-right, bottom-right, bottom-left) straightened
     * into a rectangle as wide and high as the longer of its opposite sides.
     */
    public static Bitmap crop(Bitmap source, Point[] points) {
        if (source == null || points == null || points.length != 4) {
            throw new IllegalArgumentException("crop needs a bitmap and four points");
        }
        Point tl = points[0];
        Point tr = points[1];
        Point br = points[2];
        Point bl = points[3];
        int width = (int) Math.max(Math.hypot(tr.x - tl.x, tr.y - tl.y), Math.hypot(br.x - bl.x, br.y - bl.y));
        int height = (int) Math.max(Math.hypot(bl.x - tl.x, bl.y - tl.y), Math.hypot(br.x - tr.x, br.y - tr.y));
        width = Math.max(1, width);
        height = Math.max(1, height);
        float[] src = {tl.x, tl.y, tr.x, tr.y, br.x, br.y, bl.x, bl.y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
