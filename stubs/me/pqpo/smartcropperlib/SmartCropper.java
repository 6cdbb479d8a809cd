/* Stand-in for SmartCropper (com.github.pqpo:SmartCropper:v2.1.3, native in the original): not served by the registry; only the members this project calls. */
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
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
        // The inverse of the matrix that straightens the area: the result's corners (0,0), (1,0), (1,1), (0,1), in
        // parts of its width and height, to tl, tr, br, bl: x = (a u + b v + c) / (g u + h v + 1), y likewise with d, e, f.
        float dx1 = tr.x - br.x, dx2 = bl.x - br.x, dx3 = tl.x - tr.x + br.x - bl.x;
        float dy1 = tr.y - br.y, dy2 = bl.y - br.y, dy3 = tl.y - tr.y + br.y - bl.y;
        float det = dx1 * dy2 - dx2 * dy1;
        float g = (dx3 * dy2 - dx2 * dy3) / det, h = (dx1 * dy3 - dx3 * dy1) / det;
        float a = tr.x - tl.x + g * tr.x, b = bl.x - tl.x + h * bl.x, c = tl.x;
        float d = tr.y - tl.y + g * tr.y, e = bl.y - tl.y + h * bl.y, f = tl.y;
        int sw = source.getWidth(), sh = source.getHeight();
        int[] from = new int[sw * sh], to = new int[width * height];
        source.getPixels(from, 0, sw, 0, 0, sw, sh);
        // Each pixel of the result takes the source pixel its centre maps back to (none outside the source).
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float u = (x + 0.5f) / width, v = (y + 0.5f) / height, w = g * u + h * v + 1;
                int sx = (int) Math.floor((a * u + b * v + c) / w), sy = (int) Math.floor((d * u + e * v + f) / w);
                if (sx >= 0 && sy >= 0 && sx < sw && sy < sh) to[y * width + x] = from[sy * sw + sx];
            }
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(to, 0, width, 0, 0, width, height);
        return result;
    }
}
