// Stand-in for the face-verification vendor's H5 helper (WBH5FaceVerifySDK), which can't be had: it sets up the
// WebView for the vendor's pages and keeps the page's file callbacks; it starts no recorder of its own, so the
// page falls back to the activity's own video capture.
package com.dralatro.rbmanager.modeule.appstore.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WBH5FaceVerifySDK {
    private static final WBH5FaceVerifySDK INSTANCE = new WBH5FaceVerifySDK();
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    public static WBH5FaceVerifySDK getInstance() {
        return INSTANCE;
    }

    public void setWebViewSettings(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {
        mUploadMessage = uploadMessage;
    }

    public void setmUploadCallbackAboveL(ValueCallback<Uri[]> uploadCallbackAboveL) {
        mUploadCallbackAboveL = uploadCallbackAboveL;
    }

    /** Returns whether a recorder was started for the page; this stand-in has none. */
    public boolean recordVideoForApi21(WebView webView, ValueCallback<Uri[]> filePathCallback, Activity activity,
                                       WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public boolean recordVideoForApiBelow21(ValueCallback<Uri> uploadMsg, String acceptType, Activity activity) {
        return false;
    }

    /** Hands a recorded video back to the page that asked for it. */
    public boolean receiveH5FaceVerifyResult(int requestCode, int resultCode, Intent data) {
        Uri result = (resultCode == Activity.RESULT_OK && data != null) ? data.getData() : null;
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(result == null ? null : new Uri[]{result});
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(result);
        } else {
            return false;
        }
        resetReceive();
        return true;
    }

    public void resetReceive() {
        mUploadMessage = null;
        mUploadCallbackAboveL = null;
    }
}
