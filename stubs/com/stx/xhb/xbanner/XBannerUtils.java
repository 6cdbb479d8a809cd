// Stand-in for XBanner (com.xhb:xbanner:1.x): not served by the registry; only the members this project calls.
package com.stx.xhb.xbanner;

import android.content.Context;

public class XBannerUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
