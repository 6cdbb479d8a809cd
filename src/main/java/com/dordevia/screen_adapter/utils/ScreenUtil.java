/*
 * Reads properties of the default display through the window service of the given Context: the
 * density scale, and the full pixel width and height. Each method looks up the WindowManager
 * again, so no state is kept between calls and any Context that can supply that service will do.
 */
package com.dordevia.screen_adapter.utils;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/*
    ScreenUtil.java
        描述：屏幕参数
 */
public class ScreenUtil {
    /**
     * 功能：获取屏幕密度
     * 参数：Context
     * */
    public static double getDensity(Context context) {
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The metrics object is filled in by the display; density is a scale against a 160 dpi
        // baseline, so it is 1.0 at 160 dpi and 2.0 at 320 dpi. The float is widened to double on
        // return.
        windowManager.getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.density;
    }

    /**
     * 功能：获取设备物理高度
     * */
    public static double getPhysicalHeight(Context context) {

        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        int height = 0;
        // getRealSize exists only from API 17 and reports the whole display, system bars included.
        // Older levels fall back to getMetrics, whose heightPixels can be smaller because it may
        // leave out decor such as a navigation bar.
        if (Build.VERSION.SDK_INT >= 17) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            height = point.y;
        } else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
            height = displaymetrics.heightPixels;
        }
        // The int pixel count is widened to double, so 1920 comes back as 1920.0.
        return height;
    }

    /**
     * 功能：获取设备物理宽度
     * */
    public static double getPhysicalWidth(Context context) {
        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        int width = 0;
        // Same API-level split as the height method, reading x and widthPixels instead.
        if (Build.VERSION.SDK_INT >= 17) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            width = point.x;
        } else {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displaymetrics);
            width = displaymetrics.widthPixels;
        }
        return width;
    }
}
