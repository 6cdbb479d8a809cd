/*
 * Loads a string resource by id and fills its format placeholders using the device's default
 * locale.
 */
package com.dralatro.aliyunplayerlib.utils;

import android.content.Context;

import java.util.Locale;

public class StringUtil {

    public static String format(Context context,
                                int resId, Object... formatArgs) {
        String string = context.getString(resId);
        return String.format(Locale.getDefault(), string, formatArgs);
    }
}
