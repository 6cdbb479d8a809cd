/*
 * Persists a single first-time flag in a private preferences file named by NAME; reads return true
 * until setIsFirstTime stores a value.
 */
package com.dralatro.aliyunplayerlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesConfigUtil {

    private static String NAME = "ali_player_config";


    public static boolean getIsFirstTime(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME,Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("first_time",true);
    }

    public static void setIsFirstTime(Context context,boolean isFirstTime) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("first_time", isFirstTime);
        // apply writes to disk in the background, so a read right after still sees the new value
        // from memory.
        editor.apply();
    }

}
