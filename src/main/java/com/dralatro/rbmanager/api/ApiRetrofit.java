/*
 * Builds one shared Retrofit setup lazily on the first getInstance call. The UA and the cache flag
 * set later on that instance therefore apply to every call of both service interfaces. Each
 * request first passes the application interceptor, which may add the User-Agent and force the
 * network. When the request goes out, the network interceptor rewrites the reply's caching headers
 * before OkHttp stores the reply. The two volatile flags are the only state the interceptors share
 * with callers.
 */
package com.dralatro.rbmanager.api;

import android.text.TextUtils;

import com.dralatro.rbmanager.net.ServerSetting;
import com.dralatro.rbmanager.util.UIUtils;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds ApiService (RxJava 1) and KtApiService (suspend functions) on one client. Every endpoint
 * names its own absolute URL, so the base URL only completes the builder. After the privacy consent
 * the client sends the OAuth UA as User-Agent; a method marked with @Cache may be answered from the
 * HTTP cache for its time while the cache flag is on.
 */
public class ApiRetrofit {

    private static final String BASE_URL = "https://api-super.vendor.example/";
    private static volatile ApiRetrofit sInstance;

    private final ApiService mApiService;
    private final KtApiService mKtApiService;
    /**
     * Callers write both flags and OkHttp threads read them. volatile makes each write visible to
     * the next request without a lock.
     */
    private volatile String mUa;
    private volatile boolean mCacheFlag = true;

    private ApiRetrofit() {
        // The HTTP cache lives in cacheDir/http with a limit of 10 * 1024 * 1024 = 10485760 bytes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .cache(new Cache(new File(UIUtils.getContext().getCacheDir(), "http"), 10 * 1024 * 1024))
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (!TextUtils.isEmpty(mUa)) {
                        request.header("User-Agent", mUa);
                    }
                    // With the flag off, cached replies are not used. The network interceptor
                    // below then also leaves replies as they came.
                    if (!mCacheFlag) {
                        request.cacheControl(CacheControl.FORCE_NETWORK);
                    }
                    return chain.proceed(request.build());
                })
                .addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    Response response = chain.proceed(request);
                    // Retrofit tags each request it makes with an Invocation. A request made
                    // elsewhere has no such tag, so it passes through unchanged.
                    Invocation invocation = request.tag(Invocation.class);
                    ren.yale.android.retrofitcachelibrx2.anno.Cache cache = invocation == null ? null
                            : invocation.method().getAnnotation(ren.yale.android.retrofitcachelibrx2.anno.Cache.class);
                    // Failed replies, and methods without @Cache, keep the headers the server
                    // sent.
                    if (cache == null || !mCacheFlag || !response.isSuccessful()) {
                        return response;
                    }
                    // The annotated time becomes max-age in seconds. For example, time 5 with
                    // MINUTES gives max-age=300.
                    return response.newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "max-age=" + cache.timeUnit().toSeconds(cache.time()))
                            .build();
                });
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(ServerSetting.apply(builder).build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        mApiService = retrofit.create(ApiService.class);
        mKtApiService = retrofit.create(KtApiService.class);
    }

    public static ApiRetrofit getInstance() {
        if (sInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (sInstance == null) {
                    sInstance = new ApiRetrofit();
                }
            }
        }
        return sInstance;
    }

    public ApiService getApiService() {
        return mApiService;
    }

    public KtApiService getKtApiService() {
        return mKtApiService;
    }

    public void setmUa(String ua) {
        mUa = ua;
    }

    public void setCacheFlag(boolean cacheFlag) {
        mCacheFlag = cacheFlag;
    }
}
