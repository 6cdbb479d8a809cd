package com.dralatro.aliyunplayerlib.utils;

import java.util.Locale;

/**
 * Play positions as the player shows them.
 */
public class TimeUtil {

    /** Milliseconds as mm:ss, or hh:mm:ss from one hour on; negatives count as 0. */
    public static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        long h = seconds / 3600;
        long m = seconds / 60 % 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
