/*
 * Fetches control information for a card id over HTTPS and publishes one entry through LiveData.
 * getControlResult builds the URL from the scheme and host fields and enqueues an OkHttp request.
 * It parses the reply with Gson into ApiControlBean and posts either the first result or null to
 * the private MutableLiveData. Observers read controlResultLiveData, which is the same object
 * exposed as read-only LiveData.
 */
package com.dralatro.aliyunplayerlib.control;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dralatro.aliyunplayerlib.utils.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import com.dralatro.rbmanager.net.ServerSetting;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * desc   : 用于获取 临时管控信息
 */
public class GetControlUtil {

    private String SCHEME = "https";
    private String HOST = "api.control-test.example/wisdom-school";
    private MutableLiveData<ControlResult> _controlResultLiveData = new MutableLiveData<>();
    /**
     * Observers receive every posted value, including null when the request or the parse fails.
     */
    public LiveData<ControlResult> controlResultLiveData = _controlResultLiveData;


    public void getControlResult(String cardId) {
        // A new client is built for every request, from a builder that ServerSetting.apply adjusts
        // first.
        OkHttpClient client = ServerSetting.apply(new OkHttpClient.Builder()).build();
        String url = SCHEME + "://" + HOST + "/v1/web/flow/control?card_id=" + cardId;
        LogUtil.d("url = " + url);
        Request request = new Request.Builder()
                .url(url)
                .build();
        Call call = client.newCall(request);
        // enqueue returns at once and runs the callbacks on a background thread, so both callbacks
        // use postValue, which delivers the value on the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("onFailure" + e.getMessage());
                _controlResultLiveData.postValue(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //根据Call，这里的Call与上面的call 是同一个，enqueue是异步的请求，请求是在子线程，回调也是在子线程，
                // 所以不能在这里更新UI
                LogUtil.d("onSuccess response = " + response);
                final String resStr = HttpUtil.getResponseBody(response);
                //Java语言能将JSON返回的键值转成一个Java对象
                Gson gson = new Gson();
                ApiControlBean apiBean = null;
                try {
                    // A JsonParseException leaves apiBean null, and the check below then posts
                    // null.
                    apiBean = gson.fromJson(resStr, ApiControlBean.class);
                } catch (JsonParseException e) {
                    LogUtil.d("onResponse parse error " + e.getMessage());
                }
                //查看fromJson数据是否解析成功
                if (null != apiBean && apiBean.isSuccess() && null != apiBean.F_result && apiBean.F_result.size() > 0) {
                    LogUtil.d("onSuccess apiBean = " + apiBean);
                    _controlResultLiveData.postValue(apiBean.F_result.get(0));
                } else {
                    _controlResultLiveData.postValue(null);
                }
            }
        });
    }
}
