/*
 * Android input filter that strips every character outside ASCII '0' to '9' from text being typed
 * or pasted, and keeps styling spans when the source carries them.
 */
package com.dralatro.rbmanager.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 限制输入为数值的过滤器
 */
public class DigitFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the replacement text from the inserted range [start, end) only; the existing text
        // in dest is left alone. For example, pasting "a1-2.3" inserts "123".
        StringBuffer buffer = new StringBuffer();
        char[] data = source.subSequence(start, end).toString().toCharArray();
        for (char dataOne : data) {
            if (getIsDigit(dataOne)) {
                buffer.append(dataOne);
            }
        }
        // Styled input returns a SpannableString so that its spans survive; plain input returns
        // the bare buffer.
        if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(buffer);
            // end is clamped to source's length and to the filtered text's length before spans are copied.
            if (end > source.length()) {
                end = source.length();
            }
            if (end > start + buffer.length()) {
                end = start + buffer.length();
            }
            TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
            return sp;
        } else {
            return buffer;
        }
    }

    public boolean getIsDigit(char c) {
        // Full-width digits, signs and decimal points all fail this test, so only unsigned whole
        // numbers can be entered.
        return (c >= '0' && c <= '9');
    }
}
