/*
 * Builds Retrofit instances that share one OkHttpClient, which has 15-second connect and read
 * timeouts and passes through ServerSetting.apply. getInstance lazily creates the single helper.
 * getRetrofit keeps one Retrofit per base URL, so repeated calls with the same root reuse it, and
 * create() is getRetrofit on the default root.
 */
package com.dralatro.rbmanager.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit with the RxJava 2 adapter, for the interfaces whose paths are relative (see
 * PublicApiInterface). create() resolves them against the api-super "api/" root; getRetrofit()
 * against another root.
 */
public class RetrofitHelper {

    /**
     * Ends in a slash, so a relative service path resolves under the api/ segment instead of
     * replacing it.
     */
    private static final String DEFAULT_BASE_URL = "https://api-super.vendor.example/api/";
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile RetrofitHelper sInstance;

    private final OkHttpClient mClient;
    private final Map<String, Retrofit> mRetrofits = new HashMap<>();

    private RetrofitHelper() {
        mClient = ServerSetting.apply(new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)).build();
    }

    public static RetrofitHelper getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitHelper.class) {
                // Checked again under the lock so two threads racing past the first check build
                // only one helper.
                if (sInstance == null) {
                    sInstance = new RetrofitHelper();
                }
            }
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return getRetrofit(DEFAULT_BASE_URL).create(service);
    }

    /**
     * synchronized because the HashMap cache is not thread-safe; two callers with the same new
     * base URL still get one shared Retrofit.
     */
    public synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = mRetrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(mClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            mRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
