package com.dralatro.rbmanager.util;

import java.util.regex.Pattern;

/**
 * Input rules: a mainland mobile number (11 digits starting with 1 and 3-9), and a password of
 * visible ASCII characters only (the screens check its length themselves).
 */
public class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7E]+$");

    public static boolean checkMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean checkPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
