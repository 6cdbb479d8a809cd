/*
 * Writes to the Android log under one fixed tag. Each message is prefixed with the simple class
 * name and method name of the caller, which are read from the current stack trace.
 */
package com.dralatro.aliyunplayerlib.utils;

import android.util.Log;

/**
 * The player library's log, tagged with the calling class and method.
 */
public class LogUtil {

    private static final String TAG = "AliPlayerLib";

    private static String where() {
        // Frame 0 is where(), frame 1 is the v/d/i/e method that called it, and frame 2 is the
        // caller being logged. So a call from Foo.bar gives the prefix "Foo.bar: ".
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // A trace too short to hold the caller gives no prefix rather than an index error.
        if (trace.length < 3) {
            return "";
        }
        String cls = trace[2].getClassName();
        return cls.substring(cls.lastIndexOf('.') + 1) + "." + trace[2].getMethodName() + ": ";
    }

    public static void v() {
        Log.v(TAG, where());
    }

    public static void v(String msg) {
        Log.v(TAG, where() + msg);
    }

    public static void d(String msg) {
        Log.d(TAG, where() + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, where() + msg);
    }

    public static void e(String msg) {
        Log.e(TAG, where() + msg);
    }
}
