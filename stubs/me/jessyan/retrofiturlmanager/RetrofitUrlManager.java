/* Stand-in for RetrofitUrlManager (me.jessyan:retrofit-url-manager:1.4.0): not served by the registry; only the members this project calls. */
package me.jessyan.retrofiturlmanager;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Switches a request's base URL at run time. A request that carries the header
 * {@code Domain-Name: <name>} is sent to the URL put under that name: its scheme, host and port
 * replace the request's, and its path goes in front of the request's path. The header itself is
 * not sent. A name with no URL leaves the request as it is.
 */
public class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();

    private final Interceptor interceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            return chain.proceed(processRequest(chain.request()));
        }
    };

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Puts the interceptor first in the builder's chain and returns the builder. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        builder.interceptors().add(0, interceptor);
        return builder;
    }

    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    Request processRequest(Request request) {
        String name = request.header(DOMAIN_NAME);
        if (name == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(name);
        if (domain == null) {
            return builder.build();
        }
        HttpUrl url = request.url();
        String base = domain.toString();
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String query = url.encodedQuery();
        return builder.url(base + url.encodedPath() + (query == null ? "" : "?" + query)).build();
    }
}
