/* Stand-in for AgentWeb (com.just.agentweb:agentweb:4.1.x): not served by the registry; only the members this project calls. */
package com.just.agentweb;

/** The WebView client that AgentWeb pages extend; it adds nothing to the platform's. */
public class WebViewClient extends android.webkit.WebViewClient {
}
