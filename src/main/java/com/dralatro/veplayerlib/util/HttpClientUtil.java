package com.dralatro.veplayerlib.util;

import java.io.IOException;
import java.util.HashMap;

/**
 * Blocking GET requests of the Volcengine play-auth helper: the same client as the Aliyun player's.
 */
public class HttpClientUtil {

    public static String doGet(String url) throws IOException {
        return com.dralatro.aliyunplayerlib.helper.HttpClientUtil.doGet(url);
    }

    public static String doGet(HashMap<String, String> headers, String url) throws IOException {
        return com.dralatro.aliyunplayerlib.helper.HttpClientUtil.doGet(headers, url);
    }
}
