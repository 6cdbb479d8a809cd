/*
 * Builds one string from a list or array, wrapping each element in prefix and suffix and placing
 * the separator only between wrapped elements; every overload ends in the array version, and null
 * or empty input yields "".
 */
package com.huawei.updatesdk.join;

import java.util.List;

public class TextJoiner {

    /**
     * Null separator, prefix or suffix thus append nothing rather than the text "null".
     */
    private static String nullToEmpty(String s) {
        return (s == null) ? "" : s;
    }

    public static String join(List<String> listTextElements, String spearator) {
        return join(listTextElements, spearator, null, null);
    }

    public static String join(List<String> listTextElements, String spearator, String prefix, String suffix) {
        if (listTextElements == null || listTextElements.isEmpty()) {
            return "";
        }
        String[] textElements = listTextElements.toArray(new String[0]);
        return join(textElements, spearator, prefix, suffix);
    }

    public static String join(String[] textElements, String spearator) {
        return join(textElements, spearator, null, null);
    }

    public static String join(String[] textElements, String spearator, String prefix, String suffix) {
        if (textElements == null || textElements.length == 0) {
            return "";
        }
        spearator = nullToEmpty(spearator);
        prefix = nullToEmpty(prefix);
        suffix = nullToEmpty(suffix);
        StringBuilder sb = new StringBuilder();
        // The first element goes in without a separator so separators fall only between items,
        // e.g. ["a","b"], ",", "[", "]" gives "[a],[b]".
        sb.append(prefix).append(textElements[0]).append(suffix);
        for (int i = 1; i < textElements.length; i++) {
            sb.append(spearator).append(prefix).append(textElements[i]).append(suffix);
        }
        return sb.toString();
    }

}
