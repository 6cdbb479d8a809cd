/* Stand-in for AgentWeb (com.just.agentweb:agentweb:4.1.x): not served by the registry; only the members this project calls. */
package com.just.agentweb;

import android.content.Context;
import android.webkit.WebView;

import java.io.File;

/** Global WebView switches. */
public final class AgentWebConfig {
    private AgentWebConfig() {
    }

    /** Lets the pages be inspected from a desktop browser. */
    public static void debug() {
        WebView.setWebContentsDebuggingEnabled(true);
    }

    /** Deletes the WebView's HTTP cache folders under the app's cache folder. */
    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "WebView"));
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
