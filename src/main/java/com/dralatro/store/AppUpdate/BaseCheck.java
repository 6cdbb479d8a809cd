/*
 * Base for a background update check. run sends one HTTP GET to the url given at construction and
 * turns the response into a string. It then passes that string to the subclass's doCheck, unless
 * the check was cancelled while the request ran. Subclasses read the result and can report through
 * the CheckListener, whose onError takes one of the ERROR_ codes that getMsg maps to a localized
 * string. Cancelling also drops the listener.
 */
package com.dralatro.store.AppUpdate;

import android.content.Context;
import android.util.Log;

import com.dralatro.rbmanager.net.ServerSetting;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public abstract class BaseCheck implements Runnable {

    private String url;
    private String filePath;
    private String fileName;    //apk file name
    private CheckListener listener;
    /**
     * Prepared through ServerSetting.apply when the object is built; run shuts down its connection
     * manager, so each instance serves a single request.
     */
    private DefaultHttpClient httpClient = ServerSetting.apply(new DefaultHttpClient());
    private boolean cancel = false;

    /**
     * Codes 0 to 4 passed to onError and translated by getMsg.
     */
    public static final int ERROR_IS_LASTEST = 0;   //已经是最新
    public static final int ERROR_UNFOUND = 1;      //未找到该app
    public static final int ERROR_DEVICE_UNFOUND = 2;  //设备匹配不上
    public static final int ERROR_UNNEED = 3;    //无需更新
    public static final int ERROR_NET = 4;    //无法连接

    public BaseCheck(String url, String filePath, String fileName) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public BaseCheck(String url, String filePath) {
        // Without a file name, fileName is the empty string rather than null.
        this(url, filePath, "");
    }

    @Override
    public void run() {
        HttpGet request;
        try {
            // HttpGet rejects a url that is not a valid URI. run then returns quietly, doCheck is
            // never called and the listener hears nothing.
            request = new HttpGet(url);
        } catch (Exception e) {
            return;
        }
        Log.i("tag", "url: " + url);
        String result;
        try {
            result = doGet(httpClient, request);
        } finally {
            if (httpClient != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        // Cancellation is only checked after the request returns, so setCancel does not stop the
        // network call; it only skips doCheck.
        if (!isCancel()) {
            doCheck(result);
        }
    }

    /**
     * Returns the UTF-8 body for status 200 and the marker "no_update" for 304. Any other status
     * or any exception gives null, and the exception is only printed. doCheck must therefore
     * handle null.
     */
    private String doGet(DefaultHttpClient httpClient, HttpGet request) {
        String result = null;
        try {
            Log.i("tag", "doGet: ");
            HttpResponse response = httpClient.execute(request);
            Log.i("tag", "doGet: code " + response.getStatusLine().getStatusCode());
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                Log.i("tag", "doGet: response success");
                result = EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
            } else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_NOT_MODIFIED) {
                result = "no_update";
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (HttpHostConnectException e){
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setCancel(boolean value) {
        cancel = value;
        // Cancelling drops the listener, so getListener returns null afterwards, and calling
        // setCancel(false) does not bring it back.
        if (cancel) {
            listener = null;
        }
    }

    public boolean isCancel() {
        return cancel;
    }

    /**
     * Runs on the thread that executed run, with the response body, "no_update" or null.
     */
    public abstract void doCheck(String result);

    public String getFilePath() {
        return filePath;
    }

    public CheckListener getListener() {
        return listener;
    }

    public void setOnCheckListener(CheckListener listener) {
        this.listener = listener;
    }

    public static String getMsg(Context context, int msgCode){
        // Codes outside 0 to 4 match no case and return this literal "error".
        String msg = "error";
        switch (msgCode) {
            case ERROR_IS_LASTEST:  //已经是最新
                msg = context.getResources().getString(R.string.rb_app_update_check_error_isLasted);
                break;
            case ERROR_UNFOUND: //未找到该app
                msg = context.getResources().getString(R.string.rb_app_update_check_error_unFound);
                break;
            case ERROR_DEVICE_UNFOUND: //设备匹配不上
                msg = context.getResources().getString(R.string.rb_app_update_check_error_device_unFound);
                break;
            case ERROR_UNNEED: //无需更新
                msg = context.getResources().getString(R.string.rb_app_update_check_error_unNeed);
                break;
            case ERROR_NET: //网络链接失败
                msg = context.getResources().getString(R.string.rb_app_update_check_error_net);
                break;
        }
        return msg;
    }

    public String getFileName(){
        return this.fileName;
    }

    /**
     * The Object arguments have no declared type, so a listener must know what the reporting
     * subclass passes.
     */
    public interface CheckListener {
        void needUpdate(Object obj);

        void fileExist(Object obj);

        void onError(int msgCode);
    }
}
