// Stand-in for the native library ImgProc (libImgProc.so, not in the repository) behind
// com.evbelor.img.ImageProc. Robolectric, the host, instruments that package
// (src/test/resources/robolectric.properties), so the library load is skipped and the filters that
// BitmapUtils calls run here, in place on the bitmap's pixels as the native code writes them:
// contrast stretch (enhance), gray levels (GT1), tone mapping by a table and halftone.
package com.evbelor.stub;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.evbelor.img.ImageProc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBitmap;

@Implements(ImageProc.class)
public class ImgProcStandIn {

    /** Writes the pixels back into the bitmap, as native code does whether or not it is mutable. */
    private static void write(Bitmap b, int[] p) {
        boolean mutable = b.isMutable();
        ShadowBitmap shadow = Shadow.extract(b);
        shadow.setMutable(true);
        b.setPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        shadow.setMutable(mutable);
    }

    /** Grays mapped through map (256 entries). */
    private static int[] mapGray(int[] p, int[] map) {
        for (int i = 0; i < p.length; i++) {
            int g = map[OpencvBitmapStandIn.luma(p[i])];
            p[i] = Color.rgb(g, g, g);
        }
        return p;
    }

    /** Stretches the gray range of the page to black..white. */
    private static boolean stretch(Object image, double clip) {
        Bitmap b = (Bitmap) image;
        int[] p = OpencvBitmapStandIn.pixels(b);
        int[] hist = new int[256];
        for (int c : p) hist[OpencvBitmapStandIn.luma(c)]++;
        int lo = 0, hi = 255, cut = (int) (p.length * clip);
        for (int n = 0; lo < 255 && (n += hist[lo]) <= cut; ) lo++;
        for (int n = 0; hi > 0 && (n += hist[hi]) <= cut; ) hi--;
        if (hi <= lo) return false;
        int[] map = new int[256];
        for (int g = 0; g < 256; g++) map[g] = OpencvBitmapStandIn.clamp((g - lo) * 255.0 / (hi - lo));
        write(b, mapGray(p, map));
        return true;
    }

    @Implementation
    protected static boolean enhanceFilter3(Object image) {
        return stretch(image, 0.01);
    }

    @Implementation
    protected static boolean enhanceFilter4(Object image) {
        return stretch(image, 0.0);
    }

    /** Gray levels sharpened by the difference to the row's mean, scaled by sharp/100. */
    @Implementation
    protected static boolean gt1Filter(Object image, double sigma, double k, double sharp, double phi, double epsilon) {
        Bitmap b = (Bitmap) image;
        int w = b.getWidth();
        int[] p = OpencvBitmapStandIn.pixels(b);
        for (int y = 0; y < b.getHeight(); y++) {
            double mean = 0;
            for (int x = 0; x < w; x++) mean += OpencvBitmapStandIn.luma(p[y * w + x]);
            mean /= Math.max(1, w);
            for (int x = 0; x < w; x++) {
                int g = OpencvBitmapStandIn.luma(p[y * w + x]);
                int v = OpencvBitmapStandIn.clamp(g + (g - mean) * sharp / 100);
                p[y * w + x] = Color.rgb(v, v, v);
            }
        }
        write(b, p);
        return true;
    }

    /** Tone curve through the points (levels[i], grays[i]), straight between them. */
    @Implementation
    protected static boolean gt1Filter1(Object image, int[] levels, int[] grays) {
        int[] map = new int[256];
        for (int g = 0; g < 256; g++) {
            int i = 1;
            while (i < levels.length - 1 && g > levels[i]) i++;
            double span = Math.max(1, levels[i] - levels[i - 1]);
            map[g] = OpencvBitmapStandIn.clamp(grays[i - 1] + (grays[i] - grays[i - 1]) * (g - levels[i - 1]) / span);
        }
        Bitmap b = (Bitmap) image;
        write(b, mapGray(OpencvBitmapStandIn.pixels(b), map));
        return true;
    }

    /**
     * Fills map (256 grays) from the measured densities (0..1, at the gray steps of grays): a gray
     * is printed with the step whose density is nearest to its own darkness. No steps: unchanged.
     */
    @Implementation
    protected static boolean gt1GenerateMapTable(int[] grays, double[] densities, double maxDensity, int[] map) {
        for (int g = 0; g < map.length; g++) {
            map[g] = g;
            double best = Double.MAX_VALUE, want = 1 - g / 255.0;
            for (int i = 0; i < Math.min(grays.length, densities.length); i++) {
                double d = Math.abs(densities[i] - want);
                if (d < best) {
                    best = d;
                    map[g] = 255 - Math.max(0, Math.min(255, grays[i]));
                }
            }
        }
        return true;
    }

    /** Grays through map, gamma, then error diffusion to black and white. */
    @Implementation
    protected static boolean gt1HTFilter(Object image, double sample, int[] map, double gamma) {
        Bitmap b = (Bitmap) image;
        int[] p = OpencvBitmapStandIn.pixels(b);
        int[] curve = new int[256];
        for (int g = 0; g < 256; g++) curve[g] = OpencvBitmapStandIn.clamp(255 * Math.pow(map[g] / 255.0, 1 / gamma));
        write(b, OpencvBitmapStandIn.floyd(mapGray(p, curve), b.getWidth(), b.getHeight(), null));
        return true;
    }
}
