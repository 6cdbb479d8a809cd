/*
 * Returns a reply's body as text, or an empty string when the reply has no body.
 */
package com.dralatro.aliyunplayerlib.control;

import java.io.IOException;

import okhttp3.Response;

/**
 * Reads a reply's body.
 */
public class HttpUtil {

    public static String getResponseBody(Response response) throws IOException {
        return response.body() == null ? "" : response.body().string();
    }
}
