/* Stand-in for okhttputils (com.zhy:okhttputils:2.6.2): not served by the registry; only the members this project calls. Requests go through the served OkHttp. */
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/** Builds a GET request. */
public class GetBuilder {
    private String url;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).get().build());
    }
}
