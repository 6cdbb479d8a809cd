/*
 * Stores and reads single boolean, String, int and long values in the private SharedPreferences
 * file named by CONFIG_FILE_NAME, using the context from UIUtils.getContext(). Each call looks the
 * file up again instead of caching it. Each put commits synchronously, so a value written is
 * visible to the next get from any caller. Only getInt checks for a null context, and in that case
 * it returns its default.
 */
package com.dralatro.rbmanager.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Desc：保存sp工具类
 */

public class PreUtils {

    /**
     * Name of the preferences file that every getter and setter uses; renaming it leaves values
     * saved earlier in the old file.
     */
    public static final String CONFIG_FILE_NAME = "config";

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        // commit() writes to disk before returning, and its boolean result is discarded, so a
        // failed write is not reported to the caller.
        preferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getBoolean(key, defValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    public static void putInt(String key, int value) {
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        Context context = UIUtils.getContext();
        // Lets callers read an int before a context is available; e.g. getInt("k", 3) returns 3
        // here without touching preferences.
        if (context == null) {
            return defValue;
        }
        SharedPreferences preferences = context.getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }

    public static void putLong(String key, long value) {
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        preferences.edit().putLong(key, value).commit();
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences preferences = UIUtils.getContext().getSharedPreferences(
                CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        return preferences.getLong(key, defValue);
    }

}
