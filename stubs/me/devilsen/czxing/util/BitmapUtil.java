/* Stand-in for CZXing (me.devilsen:czxing, native in the original): not served by the registry; only the members this project calls. Codes are read by the served com.google.zxing:core. */
package me.devilsen.czxing.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Image loading for decoding. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The image file at path, scaled down by powers of two to at most about 1500 px a side; null if it is no image. */
    public static Bitmap getDecodeAbleBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1500) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
