/*
 * Tracks whether the current page load failed and shows or hides the supplied error view to match.
 * It also keeps navigation inside the same WebView and refuses pages with certificate errors.
 * onPageStarted resets the success flag and either onReceivedError variant clears it and shows the
 * view. onPageFinished reads the flag to set the view's final visibility, then persists cookies.
 */
package com.dralatro.rbmanager.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

public class MyWebClient extends WebViewClient {
    private View errorView;
    /**
     * Starts true, is set back to true when each page load starts, and is set to false when
     * that load fails.
     */
    private boolean mIsLoadSuccess = true;

    public MyWebClient(View errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mIsLoadSuccess = true;
    }

    /**
     * Loads every URL in this same WebView and returns true, so no external browser or default
     * handling takes over.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.e("草拟吗", "onPageFinished: " + "9");
        //使用当前webView处理跳转
        view.loadUrl(url);
        //true表示此事件在此处被处理，不需要再广播
        return true;
    }

    // 证书校验失败时取消加载
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Log.e("草拟吗", "onPageFinished: " + "10");
        // Cancelling makes the WebView abort the load rather than proceed over an invalid
        // certificate.
        handler.cancel();
    }

    // API 23及以上的错误由带WebResourceRequest的onReceivedError处理
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.e("草拟吗", "onPageFinished: " + "7");

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        Log.e("草拟吗", "onPageFinished: " + "6");
        errorView.setVisibility(View.VISIBLE);
        mIsLoadSuccess = false;
    }

    /**
     * 网络失败则显示网络异常界面
     */
    @TargetApi(android.os.Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(view, webResourceRequest, webResourceError);
        Log.e("草拟吗", "onPageFinished: " + "4" + webResourceError.getErrorCode() + webResourceError.getDescription() + webResourceRequest.getUrl()
                .toString());
        // A failed sub-resource, such as an image, is ignored unless it matches the offline check
        // below; a failed main frame always marks the load failed.
        if (webResourceRequest.isForMainFrame()) {
            Log.e("草拟吗", "onPageFinished: " + "5");
            errorView.setVisibility(View.VISIBLE);
            mIsLoadSuccess = false;
        }
        // An offline error marks the load failed even when a sub-resource request reported it.
        if (webResourceError.getDescription().equals("net::ERR_INTERNET_DISCONNECTED")) {
            Log.e("草拟吗", "onPageFinished: " + "6" + webResourceError.getErrorCode() + webResourceError.getDescription());
            errorView.setVisibility(View.VISIBLE);
            mIsLoadSuccess = false;
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("草拟吗", "onPageFinished: " + "1" + url);
        // A failure recorded since the last onPageStarted keeps the error view visible; otherwise
        // the finished load hides it.
        if (mIsLoadSuccess) {
            Log.e("草拟吗", "onPageFinished: " + "2");
            errorView.setVisibility(View.GONE);
        } else {
            Log.e("草拟吗", "onPageFinished: " + "3");
            errorView.setVisibility(View.VISIBLE);
        }
        // Cookies are written to persistent storage after each page, through CookieSyncManager
        // below API 21 and CookieManager.flush from 21 on.
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }


}
