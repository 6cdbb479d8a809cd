package com.dralatro.rbmanager.util;

import android.util.Log;

/**
 * Error-level log lines under one tag.
 */
public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
