package com.dralatro.aliyunplayerlib.utils;

import android.util.Log;

/**
 * Tagged log of the play-auth requests.
 */
public class AliLogUtil {

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
