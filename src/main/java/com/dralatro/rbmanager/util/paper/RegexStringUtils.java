/*
 * Regex replace helpers where a ReplaceCallBack decides each replacement, given text, a zero-based
 * match counter and the live Matcher. replaceAll and replaceFirst go through appendReplacement, so
 * $n and backslashes in the callback result are expanded. replaceAllContainDollarNum copies the
 * result literally. replaceRepeated lets the callback rewrite the text accumulated between
 * matches. Each returns null for null text, and text with no match comes back with the same
 * content.
 */
package com.dralatro.rbmanager.util.paper;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用途：在字符串中，用回调的方式动态决定替换内容。
 */
public class RegexStringUtils {

    /**
     * 匹配每个分组，并通过回调动态决定替换内容
     *
     * @param text     待处理文本
     * @param regex    匹配规则
     * @param callBack 回调接口
     * @return 替换后的文本
     */
    public static String replaceAll(String text, String regex, ReplaceCallBack callBack) {
        Pattern pattern = Pattern.compile(regex);
        return replaceAll(text, pattern, callBack);
    }

    /**
     * 匹配每个分组，并通过回调动态决定替换内容，出错时返回原文本
     *
     * @param text     待处理文本
     * @param pattern  匹配规则
     * @param callBack 回调接口
     * @return 替换后的文本
     */
    public static String replaceAll(String text, Pattern pattern, ReplaceCallBack callBack) {
        if (text == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(text);
        // If any exception is thrown, e.g. a callback result referring to a group the pattern
        // lacks such as "$9", the partial buffer is discarded and the original text is returned.
        if (matcher.find()) {
            try {
                StringBuffer sb = new StringBuffer();
                int matchCount = 0;
                do {
                    String group0 = matcher.group(0);
                    // matchCount is passed and then incremented, so the first match sees 0.
                    matcher.appendReplacement(sb, callBack.replace(group0, matchCount++,
                            matcher));
                } while (matcher.find());
                matcher.appendTail(sb);
                text = sb.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return text;
    }

    /**
     * 匹配每个分组，并通过回调动态决定替换内容。
     * 替换内容直接拼接，不做转义处理，替换内容包含$数字时使用。
     *
     * @param text     待处理文本
     * @param regex    匹配规则
     * @param callBack 回调接口
     * @return 替换后的文本
     */
    public static String replaceAllContainDollarNum(String text, String regex, ReplaceCallBack
            callBack) {
        Pattern pattern = Pattern.compile(regex);
        // Exceptions from the callback propagate here, and a bad regex throws even when text is
        // null.
        if (text == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            StringBuffer sb = new StringBuffer();
            int matchCount = 0;
            int lastIndex = 0;
            do {
                // Gaps between matches are copied by index, so a result such as "$1" stays
                // literal. Example: text "a1b2", regex "\\d", a callback returning "$" + text
                // gives "a$1b$2".
                sb.append(text.substring(lastIndex, matcher.start()));
                String group0 = matcher.group(0);
                sb.append(callBack.replace(group0, matchCount++, matcher));
                lastIndex = matcher.end();
            } while (matcher.find());
            if (lastIndex < text.length()) {
                sb.append(text.substring(lastIndex));
            }
            text = sb.toString();
        }
        return text;
    }

    /**
     * 匹配每个分组，并通过回调动态决定替换内容。
     * 回调收到的是起始位置到本次匹配起点之间的文本，替换结果有变化时以本次匹配起点作为新的起始位置。
     *
     * @param text     待处理文本
     * @param regex    匹配规则
     * @param callBack 回调接口
     * @return 替换后的文本
     */
    public static String replaceRepeated(String text, String regex, ReplaceCallBack callBack) {
        // The callback gets baseText, the text from lastIndex up to the match start, not the match
        // itself. Its result overwrites sb from the mapped lastIndex to the end, so the match
        // survives only if the result includes it. Returning baseText plus the match leaves
        // lastIndex in place, so the next baseText also covers this match.
        Pattern pattern = Pattern.compile(regex);
        if (text == null) {
            return null;
        }
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            StringBuffer sb = new StringBuffer();
            int matchCount = 0;
            int lastIndex = 0;
            int lengthOffset = 0;
            int end;
            do {
                String baseText = text.substring(lastIndex, matcher.start());
                String replaceText = callBack.replace(baseText, matchCount++, matcher);
                // lastIndex - lengthOffset maps a text position to its position in sb. Example:
                // "a1b2", regex "\\d", and a callback returning "X" then "Y". First sb becomes
                // "X", with lastIndex 1 and offset 1. Then baseText is "1b" and sb.replace(0, 1,
                // "Y") gives "Y". Nothing follows the last match, so the result is "Y".
                sb.replace(lastIndex - lengthOffset, sb.length(), replaceText);
                // 更新正则回首指针

                if(replaceText != null && !replaceText.equals(baseText + matcher.group(0)))
                {
                    lastIndex = matcher.start();
                    // lengthOffset maps text positions to sb positions. An empty result maps the
                    // match start to the end of sb.
                    if(!TextUtils.isEmpty(replaceText)){
                        lengthOffset += (baseText + matcher.group(0)).length()
                                - replaceText.length();
                    } else {
                        lengthOffset += baseText.length();
                    }
                }
                end = matcher.end();
            } while (matcher.find());
            // Only text after the final match is appended here; earlier gaps reach sb only through
            // the callback results.
            if (end < text.length()) {
                sb.append(text.substring(end));
            }
            text = sb.toString();
        }
        return text;
    }


    /**
     * 匹配第一次，并通过回调动态决定替换内容
     *
     * @param text     待处理文本
     * @param regex    匹配规则
     * @param callBack 回调接口
     * @return 替换后的文本
     */
    public static String replaceFirst(String text, String regex, ReplaceCallBack callBack) {
        Pattern pattern = Pattern.compile(regex);
        return replaceFirst(text, pattern, callBack);
    }


    /**
     * 匹配第一次，并通过回调动态决定替换内容
     *
     * @param text     待处理文本
     * @param pattern  匹配规则
     * @param callBack 回调接口
     * @return 替换后的文本
     */
    public static String replaceFirst(String text, Pattern pattern, ReplaceCallBack callBack) {
        if (text == null) {
            return null;
        }

        // appendTail runs even without a match, which copies the text as it is. The counter passed
        // is always 0, the result is expanded for $n like in replaceAll, and exceptions propagate.
        Matcher matcher = pattern.matcher(text);
        StringBuffer sb = new StringBuffer();
        if (matcher.find()) {
            String group0 = matcher.group(0);
            matcher.appendReplacement(sb, callBack.replace(group0, 0, matcher));
        }
        matcher.appendTail(sb);
        text = sb.toString();
        return text;
    }

}
