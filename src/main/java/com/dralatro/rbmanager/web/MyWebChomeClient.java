/*
 * Forwards WebView chrome events to a single OpenFileChooserCallBack: every file-chooser entry
 * point, each non-null page title and full-progress notifications. The older openFileChooser
 * overloads funnel into the two-argument one. The Android 5.0 path returns the callback's boolean
 * to the WebView.
 */
package com.dralatro.rbmanager.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class MyWebChomeClient extends WebChromeClient {

    /**
     * Every forwarded event dereferences this without a null check, so it must be supplied.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public MyWebChomeClient(OpenFileChooserCallBack mOpenFileChooserCallBack) {
        this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;
    }

    /**
     * 3.0以下
     */
    @Override
    public void openFileChooser(final ValueCallback<Uri> uploadMsg) {
        // Passes an empty accept type when the WebView supplies none.
        openFileChooser(uploadMsg, "");
    }

    /**
     * 3.0以上
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    //通知Activity调用系统相册获取文件并通过回调函数返回选中文件   Android 3.0-->Android4.0
    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }


    //android5.0以上
    @SuppressLint("NewApi")
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Under the WebView contract, returning true means the listener must later call
        // filePathCallback, passing null if the user cancels.
        return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }


    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);

        void getWebTitle(String title);

        void webFinish();
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (title != null) {
            mOpenFileChooserCallBack.getWebTitle(title);
        }
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only a reading of exactly 100 triggers webFinish; intermediate progress is ignored.
        if (newProgress == 100) {
            mOpenFileChooserCallBack.webFinish();
        }
    }


}
