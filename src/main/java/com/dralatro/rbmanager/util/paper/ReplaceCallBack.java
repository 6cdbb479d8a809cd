package com.dralatro.rbmanager.util.paper;

import java.util.regex.Matcher;

/**
 * Gives the replacement for each match that RegexStringUtils finds.
 */
public interface ReplaceCallBack {

    /**
     * 自定义替换规则，或者按需对串中分组进行替换
     * @param text 满足正则的串，如$0
     * @param matchCount 匹配的次数，从0开始
     * @param matcher 正则匹配器
     * @return 内容替换域中的值
     */
    String replace(String text, int matchCount, Matcher matcher);
}
