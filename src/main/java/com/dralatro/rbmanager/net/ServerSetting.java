package com.dralatro.rbmanager.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.apache.http.HttpHost;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The one setting that points every host the services name at another server: the Java system
 * property {@code rbmanager.server} (for example {@code http://127.0.0.1:8080}). When it is set,
 * each request made through a client built with {@link #apply} goes to that scheme, host and port
 * with its path and query kept, and carries the host it was meant for in {@code X-Original-Host}.
 * When it is unset, requests go where the code says.
 */
public final class ServerSetting {

    public static final String PROPERTY = "rbmanager.server";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    private ServerSetting() {
    }

    /** The server every request goes to, or null when requests go where the code says. */
    public static HttpUrl server() {
        String value = System.getProperty(PROPERTY);
        return value == null || value.isEmpty() ? null : HttpUrl.parse(value);
    }

    public static OkHttpClient.Builder apply(OkHttpClient.Builder builder) {
        return builder.addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl server = server();
                if (server == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url();
                HttpUrl target = url.newBuilder()
                        .scheme(server.scheme())
                        .host(server.host())
                        .port(server.port())
                        .build();
                return chain.proceed(request.newBuilder()
                        .url(target)
                        .header(ORIGINAL_HOST_HEADER, url.host())
                        .build());
            }
        });
    }

    /**
     * The same for an Apache client: the server becomes its proxy, so each request keeps its URL and
     * arrives with the host it was meant for.
     */
    public static DefaultHttpClient apply(DefaultHttpClient client) {
        HttpUrl server = server();
        if (server != null) {
            client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
                    new HttpHost(server.host(), server.port(), server.scheme()));
        }
        return client;
    }
}
