package com.dralatro.rbmanager.util;

import android.util.Log;

/**
 * The app's log: lines go to the Android log under the given tag.
 */
public class LogCat {

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
