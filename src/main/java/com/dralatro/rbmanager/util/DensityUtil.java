package com.dralatro.rbmanager.util;

import android.content.Context;

/**
 * dp to pixels for the screen's density, rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return Util.dp2px(context, dpValue);
    }
}
