/* Stand-in for okhttputils (com.zhy:okhttputils:2.6.2): not served by the registry; only the members this project calls. Requests go through the served OkHttp. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/** Turns a response into a result of type T and hears how the request ends. */
public abstract class Callback<T> {

    /** Runs on the background thread with a successful response. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Progress of a download, from 0 to 1, on the main thread. */
    public void inProgress(float progress, long total, int id) {
    }
}
