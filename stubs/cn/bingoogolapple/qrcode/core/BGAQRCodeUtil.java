/* Stand-in for BGAQRCode (cn.bingoogolapple:bga-qrcode-zxing:1.3.7): not served by the registry; only the members this project calls. Codes are made and read by the served com.google.zxing:core. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

/** Size helpers. */
public final class BGAQRCodeUtil {
    private BGAQRCodeUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
