package com.dralatro.rbmanager.modeule.homework.mathjax;

/**
 * Helpers of the answer pages.
 */
public class Utils {

    /** True for null, empty or the text "null" that some bank answers carry. */
    public static boolean isNullValue(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }
}
