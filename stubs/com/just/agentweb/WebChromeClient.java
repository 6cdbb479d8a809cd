/* Stand-in for AgentWeb (com.just.agentweb:agentweb:4.1.x): not served by the registry; only the members this project calls. */
package com.just.agentweb;

import android.net.Uri;
import android.webkit.ValueCallback;

/** The chrome client that AgentWeb pages extend; it adds the file chooser calls of old WebViews, which newer ones do not make. */
public class WebChromeClient extends android.webkit.WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
    }
}
