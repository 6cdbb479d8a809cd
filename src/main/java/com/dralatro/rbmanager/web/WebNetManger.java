/*
 * Sends two kinds of request that the web pages need: a pay order for WeChat Pay or Alipay, and
 * the address of the repair page. Both share one lazily built OkHttp client and the Answer
 * adapter, which turns transport failures, non-2xx statuses and body parsing errors into a single
 * onFail message. A body that parses is then checked for the server's own success flag before the
 * matching callback runs. Every result reaches its caller through the given callback and never
 * through a return value.
 */
package com.dralatro.rbmanager.web;

import android.content.Context;

import com.dralatro.rbmanager.jixiu.mode.response.AliPayResponse;
import com.dralatro.rbmanager.jixiu.mode.response.WXPayResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.net.ServerSetting;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.Util;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The web pages' own requests, outside the presenters: the pay order of a page's payment and the
 * address of the repair page. Answers arrive on OkHttp's thread.
 */
public class WebNetManger {

    /**
     * The pay paths are appended to this base URL, giving wxpay, alipay, ar_wxpay or ar_alipay.
     */
    private static final String REPAIR_HOST = "https://api-repair-hub.vendor.example/repair/";
    private static final String WEB_URL = "https://api-super.vendor.example/api/get_web_url";

    private static OkHttpClient sClient;

    public interface CallBack {
        void onGetAliPayInfoSuccess(AliPayResponse aliPayResponse);

        void onGetWXPayInfoSuccess(WXPayResponse wxPayResponse);

        void onError(String errorMsg);
    }

    public interface RepairWebCallBack {
        void onGetWebSuccess(WebUrlResponse webUrlResponse);

        void onError(String msg);
    }

    /**
     * Synchronized so concurrent first callers build only one client; every request after that
     * shares its connection pool and timeouts.
     */
    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            // The builder passes through ServerSetting.apply after the timeouts are set and before
            // it is built.
            sClient = ServerSetting.apply(new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)).build();
        }
        return sClient;
    }

    /**
     * Pay type 0 is WeChat Pay, 1 Alipay (the order of the repair screen's pay choices); a non-zero
     * arType pays a send-in repair order (the ar_ endpoints).
     */
    public static void requestWxPayInfo(Context context, JSPayInfo payInfo, CallBack callBack) {
        // Any pay type other than 0 is treated as Alipay.
        final boolean wx = payInfo.getPayType() == 0;
        // For example, pay type 0 with arType 2 gives "ar_wxpay", and pay type 1 with arType 0
        // gives "alipay".
        String path = (payInfo.getArType() != 0 ? "ar_" : "") + (wx ? "wxpay" : "alipay");
        HttpUrl url = HttpUrl.parse(REPAIR_HOST + path).newBuilder()
                .addQueryParameter("ua", payInfo.getUa())
                .addQueryParameter("t", payInfo.getT())
                .addQueryParameter("sn", payInfo.getSn())
                .addQueryParameter("access_token", payInfo.getAccess_token())
                .addQueryParameter("order_sn", payInfo.getOrder_sn())
                .build();
        post(url, new Answer() {
            @Override
            void onBody(String body) {
                // wx is captured as a final local so the asynchronous answer parses the reply into
                // the response class that matches the request.
                if (wx) {
                    WXPayResponse response = new Gson().fromJson(body, WXPayResponse.class);
                    // Only ok == 1 counts as success; any other value passes the server's msg to
                    // onError.
                    if (response.getOk() == 1) {
                        callBack.onGetWXPayInfoSuccess(response);
                    } else {
                        callBack.onError(response.getMsg());
                    }
                } else {
                    AliPayResponse response = new Gson().fromJson(body, AliPayResponse.class);
                    if (response.getOk() == 1) {
                        callBack.onGetAliPayInfoSuccess(response);
                    } else {
                        callBack.onError(response.getMsg());
                    }
                }
            }

            @Override
            void onFail(String msg) {
                callBack.onError(msg);
            }
        });
    }

    /**
     * The request is signed with the logged-in user's uid and access token, so nothing is sent
     * when no login is stored.
     */
    public static void requestRepairWeb(RepairWebCallBack callBack) {
        MobileRegisterResponse login = Util.getMobileRegisterResponse();
        if (login == null) {
            callBack.onError("请先登录");
            return;
        }
        // The uid is turned into its uid8 form, and the sn parameter is built from that value, a
        // timestamp and the MD5 of uid8.
        String uid8 = Util.getUid8(Integer.valueOf(login.getUid()));
        HttpUrl url = HttpUrl.parse(WEB_URL).newBuilder()
                .addQueryParameter("sn", Util.getSn(uid8, Util.getTimestamp(), MD5Util.getMd5(uid8)))
                .addQueryParameter("token", login.getAccess_token())
                .build();
        Request request = new Request.Builder().url(url).get().build();
        getClient().newCall(request).enqueue(new Answer() {
            @Override
            void onBody(String body) {
                WebUrlResponse response = new Gson().fromJson(body, WebUrlResponse.class);
                // Success needs both errno 0 and a data object; a reply with errno 0 but no data
                // still goes to onError.
                if (response.getErrno() == 0 && response.getData() != null) {
                    callBack.onGetWebSuccess(response);
                } else {
                    callBack.onError(response.getErrmsg());
                }
            }

            @Override
            void onFail(String msg) {
                callBack.onError(msg);
            }
        });
    }

    private static void post(HttpUrl url, Answer answer) {
        // OkHttp's post requires a body, so an empty one is sent and all parameters travel in the
        // query string.
        Request request = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
        getClient().newCall(request).enqueue(answer);
    }

    /** A reply's body, or why there is none. */
    private abstract static class Answer implements Callback {
        abstract void onBody(String body);

        abstract void onFail(String msg);

        @Override
        public void onFailure(Call call, IOException e) {
            onFail("网络请求失败，请稍后再试");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // Reading the body with string() consumes and closes it, and doing this before the
            // status check means error responses are closed too.
            String body = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                onFail("网络请求失败(" + response.code() + ")");
                return;
            }
            // A reply that fails to parse, or whose fields are missing when the success flag is
            // checked, throws inside onBody and ends as a data-error onFail instead of crashing
            // OkHttp's thread.
            try {
                onBody(body);
            } catch (RuntimeException e) {
                onFail("数据错误");
            }
        }
    }
}
