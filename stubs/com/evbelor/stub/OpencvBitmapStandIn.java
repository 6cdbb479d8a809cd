// Stand-in for the native library opencv_bitmap (libopencv_bitmap.so, not in the repository) behind
// com.melvelin.lib.opencv.BitmapUtils. Robolectric, the host, instruments that package
// (src/test/resources/robolectric.properties: instrumentedPackages, shadows), so the library load is
// skipped and the native calls that BitmapUtils' callers reach run here, on the bitmaps' pixels:
// rotation, merging, thresholding, contrast and Floyd-Steinberg error diffusion.
package com.evbelor.stub;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.melvelin.lib.opencv.BitmapUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BitmapUtils.class)
public class OpencvBitmapStandIn {

    static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    static Bitmap bitmap(int[] p, int w, int h, Bitmap.Config config) {
        Bitmap out = Bitmap.createBitmap(w, h, config == null ? Bitmap.Config.ARGB_8888 : config);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    static int luma(int c) {
        return (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
    }

    static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    /** Black or white at each pixel: the gray plus the error carried from its neighbours against the pixel's threshold. */
    static int[] floyd(int[] p, int w, int h, int[] thresholds) {
        double[] gray = new double[p.length];
        for (int i = 0; i < p.length; i++) gray[i] = luma(p[i]);
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                int t = thresholds == null ? 128 : thresholds[(y % 256) * 256 + x % 256];
                int v = gray[i] >= t ? 255 : 0;
                out[i] = v == 255 ? Color.WHITE : Color.BLACK;
                double e = gray[i] - v;
                if (x + 1 < w) gray[i + 1] += e * 7 / 16;
                if (y + 1 < h) {
                    if (x > 0) gray[i + w - 1] += e * 3 / 16;
                    gray[i + w] += e * 5 / 16;
                    if (x + 1 < w) gray[i + w + 1] += e / 16;
                }
            }
        }
        return out;
    }

    @Implementation
    protected Bitmap nativeRotate(Bitmap bitmap, int angle, Bitmap.Config config) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] p = pixels(bitmap);
        int quarter = ((Math.round(angle / 90f) % 4) + 4) % 4;   // clockwise quarter turns
        boolean swap = quarter % 2 == 1;
        int ow = swap ? h : w, oh = swap ? w : h;
        int[] out = new int[p.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int ox = x, oy = y;
                if (quarter == 1) { ox = h - 1 - y; oy = x; }
                else if (quarter == 2) { ox = w - 1 - x; oy = h - 1 - y; }
                else if (quarter == 3) { ox = y; oy = w - 1 - x; }
                out[oy * ow + ox] = p[y * w + x];
            }
        }
        return bitmap(out, ow, oh, config);
    }

    /** The foreground's dark pixels (below mid gray) over the background. */
    @Implementation
    protected Bitmap nativeMerge(Bitmap bg, Bitmap fg, Bitmap.Config config) {
        int[] b = pixels(bg), f = pixels(fg);
        for (int i = 0; i < b.length; i++) if (luma(f[i]) < 128) b[i] = Color.BLACK;
        return bitmap(b, bg.getWidth(), bg.getHeight(), config);
    }

    /** The darker of the two layers, channel by channel. */
    @Implementation
    protected Bitmap nativeMerge2(Bitmap bg, Bitmap fg, Bitmap.Config config) {
        int[] b = pixels(bg), f = pixels(fg);
        for (int i = 0; i < b.length; i++) {
            b[i] = Color.rgb(Math.min(Color.red(b[i]), Color.red(f[i])),
                    Math.min(Color.green(b[i]), Color.green(f[i])), Math.min(Color.blue(b[i]), Color.blue(f[i])));
        }
        return bitmap(b, bg.getWidth(), bg.getHeight(), config);
    }

    @Implementation
    protected Bitmap nativeBinary(Bitmap src, int threshold, Bitmap.Config config) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) p[i] = luma(p[i]) >= threshold ? Color.WHITE : Color.BLACK;
        return bitmap(p, src.getWidth(), src.getHeight(), config);
    }

    /** Contrast around mid gray, then brightness. */
    @Implementation
    protected Bitmap nativeShiftContrast(Bitmap src, int flags, double contrast, int brightness, Bitmap.Config config) {
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i];
            p[i] = Color.argb(Color.alpha(c), clamp((Color.red(c) - 128) * contrast + 128 + brightness),
                    clamp((Color.green(c) - 128) * contrast + 128 + brightness),
                    clamp((Color.blue(c) - 128) * contrast + 128 + brightness));
        }
        return bitmap(p, src.getWidth(), src.getHeight(), config);
    }

    /** Error diffusion against the 256x256 threshold table (tiled), or mid gray if the table is short. */
    @Implementation
    protected Bitmap nativeErrorDiffusionFloyd2(Bitmap src, int[] table, Bitmap.Config config) {
        int w = src.getWidth(), h = src.getHeight();
        return bitmap(floyd(pixels(src), w, h, table.length >= 256 * 256 ? table : null), w, h, config);
    }

    @Implementation
    protected Bitmap nativeErrorDiffusionFloyd(Bitmap src, Bitmap.Config config) {
        int w = src.getWidth(), h = src.getHeight();
        return bitmap(floyd(pixels(src), w, h, null), w, h, config);
    }
}
