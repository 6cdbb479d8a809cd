/*
 * Chrome client middleware that logs JavaScript alerts with their page URL and logs each progress
 * change. It then passes both events unchanged to the base class, so the base class's handling and
 * return value still apply.
 */
package com.dralatro.rbmanager.mode.client;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.MiddlewareWebChromeBase;

public class MiddlewareChromeClient extends MiddlewareWebChromeBase
{
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result)
    {
        Log.i("Info","onJsAlert:"+url);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        Log.i("Info","onProgressChanged:");
    }
}
