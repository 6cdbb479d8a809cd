/*
 * Android input filter that removes characters classified as emoji from inserted text. Surrogate
 * pairs are dropped as a whole so that no lone half is left behind, and styling spans are kept as
 * in DigitFilter.
 */
package com.dralatro.rbmanager.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 过滤表情的过滤器
 */
public class EmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuffer buffer = new StringBuffer();
        // Walks one UTF-16 char at a time. A supplementary character arrives as two chars, so the
        // loop index may advance by two.
        for (int i = start; i < end; i++) {
            char dataOne = source.charAt(i);
            if (!getIsEmoji(dataOne)) {
                buffer.append(dataOne);
            } else {
                // 一并跳过后一个字符
                if (Character.isHighSurrogate(dataOne) && i + 1 < end
                        && Character.isLowSurrogate(source.charAt(i + 1))) {
                    i++;
                }
            }
        }
        if (source instanceof Spanned) {
            SpannableString sp = new SpannableString(buffer);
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

    public boolean getIsEmoji(char c) {
        // Returns true for any char outside the listed ranges. Surrogate halves fall in none of
        // them, so every supplementary character is treated as emoji.
        return !(
                  c == 0x0
                || c == 0x9
                || c == 0xA
                || c == 0xD
                || (c >= 0x20 && c <= 0x29)
                || (c >= '*' && c <= ':')
                || (c >= '@' && c <= 0x00A8)
                || (c >= 0x00AF && c <= 0x203B)
                || (c >= 0x203D && c <= 0x2048)
                || (c >= 0x2050 && c <= 0x20E2)
                || (c >= 0x20E4 && c <= 0x2100)
                || (c >= 0x21AF && c <= 0x2300)
                || (c >= 0x23FF && c <= 0x24C1)
                || (c >= 0x24C3 && c <= 0x2500)
                || (c >= 0x2800 && c <= 0x2933)
                || (c >= 0x2936 && c <= 0x2AFF)
                || (c >= 0x2C00 && c <= 0x3029)
                || (c >= 0x3031 && c <= 0x303C)
                || (c >= 0x303E && c <= 0x3296)
                || (c >= 0x32A0 && c <= 0xD7FF)
                || (c >= 0xE000 && c <= 0xFE0E)
                || (c >= 0xFE10 && c <= 0xFFFD)
                || (c >= 0x10000 && c <= 0x10FFFF));
    }
}
