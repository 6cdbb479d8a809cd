/*
 * Sends blocking GET requests through one shared OkHttpClient and returns the body text of each
 * reply. The client is built on first use with 15-second connect and read timeouts, after
 * ServerSetting has adjusted the builder. Optional headers are set one by one before the call.
 */
package com.dralatro.aliyunplayerlib.helper;

import com.dralatro.rbmanager.net.ServerSetting;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking GET requests of the play-auth helpers; call them off the main thread.
 */
public class HttpClientUtil {

    /**
     * Shared by every request; it is only created inside the synchronized client(), so concurrent
     * first calls still build a single client.
     */
    private static OkHttpClient sClient;

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = ServerSetting.apply(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)).build();
        }
        return sClient;
    }

    public static String doGet(String url) throws IOException {
        return doGet(null, url);
    }

    /** The reply's body, whatever its status; headers may be null. */
    public static String doGet(HashMap<String, String> headers, String url) throws IOException {
        Request.Builder request = new Request.Builder().url(url).get();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        // try-with-resources closes the reply after its body is read. The status code is never
        // checked, so an error page's body is returned like any other.
        try (Response response = client().newCall(request.build()).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }
}
