/* Stand-in for AgentWeb (com.just.agentweb:agentweb:4.1.x): not served by the registry; only the members this project calls. */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView put into a parent view, with a progress line along its top and an error view for
 * failed loads. Calls from the page go through the client chains: the middleware clients first,
 * then the page's own client (or the default one, which handles other schemes and errors).
 */
public class AgentWeb {

    /** How strictly JavaScript interface objects are checked; the WebView itself only exposes @JavascriptInterface methods. */
    public enum SecurityType {
        DEFAULT_CHECK,
        STRICT_CHECK
    }

    private final Activity activity;
    private final WebView webView;
    private final FrameLayout frame;
    private final View indicator;
    private final CommonBuilder builder;
    private final IAgentWebSettings settings;
    private View errorView;

    public static CommonBuilder with(Activity activity) {
        return new CommonBuilder(activity);
    }

    public static CommonBuilder with(Fragment fragment) {
        return new CommonBuilder(fragment.requireActivity());
    }

    private AgentWeb(CommonBuilder b) {
        builder = b;
        activity = b.activity;
        webView = new WebView(activity);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (b.indicatorHeightDp > 0) {
            indicator = new View(activity);
            indicator.setBackgroundColor(b.indicatorColor == -1 ? Color.rgb(26, 173, 25) : b.indicatorColor);
            int height = (int) (b.indicatorHeightDp * activity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(0, Math.max(1, height)));
        } else {
            indicator = null;
        }
        b.parent.addView(frame, b.layoutParams);
        settings = b.settings != null ? b.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };

        android.webkit.WebViewClient last = b.webViewClient != null ? b.webViewClient
                : new DefaultWebClient(activity, this, b.interceptUnknownUrl);
        webView.setWebViewClient(chain(b.clientMiddlewares, last));

        MiddlewareWebChromeBase root = new MiddlewareWebChromeBase() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        };
        List<MiddlewareWebChromeBase> chromes = new ArrayList<>();
        chromes.add(root);
        chromes.addAll(b.chromeMiddlewares);
        android.webkit.WebChromeClient next = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        for (int i = chromes.size() - 1; i >= 0; i--) {
            chromes.get(i).setNext(next);
            next = chromes.get(i);
        }
        webView.setWebChromeClient(next);
    }

    private static android.webkit.WebViewClient chain(List<MiddlewareWebClientBase> middlewares,
                                                      android.webkit.WebViewClient last) {
        android.webkit.WebViewClient next = last;
        for (int i = middlewares.size() - 1; i >= 0; i--) {
            middlewares.get(i).setNext(next);
            next = middlewares.get(i);
        }
        return next;
    }

    private void showProgress(int progress) {
        if (indicator == null) {
            return;
        }
        ViewGroup.LayoutParams lp = indicator.getLayoutParams();
        lp.width = frame.getWidth() * progress / 100;
        indicator.setLayoutParams(lp);
        indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }

    void showError(boolean show) {
        if (!show) {
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
            return;
        }
        if (errorView == null) {
            if (builder.errorLayout != 0) {
                errorView = LayoutInflater.from(activity).inflate(builder.errorLayout, frame, false);
            } else {
                TextView text = new TextView(activity);
                text.setText("页面加载失败，点击重试");
                text.setGravity(android.view.Gravity.CENTER);
                text.setBackgroundColor(Color.WHITE);
                errorView = text;
            }
            View clickTarget = builder.errorClickId == -1 ? errorView : errorView.findViewById(builder.errorClickId);
            if (clickTarget != null) {
                clickTarget.setOnClickListener(v -> {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                });
            }
            frame.addView(errorView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    /** Goes back a page; false when there is none to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        ViewGroup parent = (ViewGroup) frame.getParent();
        if (parent != null) {
            parent.removeView(frame);
        }
        webView.stopLoading();
        webView.destroy();
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return builder.permissionInterceptor;
    }

    public UrlLoader getUrlLoader() {
        return new UrlLoader();
    }

    public WebCreator getWebCreator() {
        return new WebCreator();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    /** Passes the screen's lifecycle on to the WebView: pause or resume its page, or destroy it. */
    public class WebLifeCycle {
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }

        public void onDestroy() {
            destroy();
        }
    }

    /** Loads URLs into the WebView. */
    public class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }
    }

    /** Gives the WebView. */
    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    /** Calls the page's JavaScript. */
    public class JsAccessEntrace {
        /** Calls the page's function with the parameters as JavaScript strings. */
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; params != null && i < params.length; i++) {
                js.append(i == 0 ? "" : ",").append(params[i] == null ? "null" : JSONObject.quote(params[i]));
            }
            final String script = js.append(')').toString();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.evaluateJavascript(script, null);
            } else {
                webView.post(() -> webView.evaluateJavascript(script, null));
            }
        }
    }

    /** Gives the page Java objects to call. */
    public class JsInterfaceHolder {
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    /** Collects where and how the WebView is shown. */
    public static class CommonBuilder {
        final Activity activity;
        ViewGroup parent;
        ViewGroup.LayoutParams layoutParams;
        int indicatorColor = -1;
        float indicatorHeightDp = 2;
        android.webkit.WebViewClient webViewClient;
        android.webkit.WebChromeClient webChromeClient;
        final List<MiddlewareWebClientBase> clientMiddlewares = new ArrayList<>();
        final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        int errorLayout;
        int errorClickId = -1;
        boolean interceptUnknownUrl;
        IAgentWebSettings settings;
        PermissionInterceptor permissionInterceptor;

        CommonBuilder(Activity activity) {
            this.activity = activity;
        }

        public CommonBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(-1, 2);
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return useDefaultIndicator(color, 2);
        }

        /** A progress line of the colour (-1 for the default) and height in dp. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            indicatorColor = color;
            indicatorHeightDp = heightDp;
            return this;
        }

        public CommonBuilder closeIndicator() {
            indicatorHeightDp = 0;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            clientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromeMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            // This stub stores the type but never reads it, so STRICT_CHECK changes nothing here;
            // in AgentWeb the type governs how objects passed to addJavaObject are checked.
            securityType = type;
            return this;
        }

        /** The layout shown when the page fails to load; tapping the view with clickId (-1: the whole layout) reloads. */
        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            errorLayout = layoutRes;
            errorClickId = clickId;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            // This stub ignores the argument: DefaultWebClient always asks before opening another
            // app. In AgentWeb the chosen way is kept and can open such links directly or refuse
            // them.
            return this;
        }

        /** Drops links whose scheme no installed app handles. */
        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor interceptor) {
            permissionInterceptor = interceptor;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** A built AgentWeb whose settings are put on by ready(). */
    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            WebView webView = agentWeb.webView;
            agentWeb.settings.toSetting(webView);
            if (agentWeb.settings instanceof AbsAgentWebSettings) {
                ((AbsAgentWebSettings) agentWeb.settings).bind(agentWeb);
            }
            if (agentWeb.settings instanceof WebListenerManager) {
                ((WebListenerManager) agentWeb.settings).setDownloader(webView,
                        new DefaultDownloadImpl(agentWeb.activity, webView, agentWeb.builder.permissionInterceptor));
            }
            return this;
        }

        public AgentWeb get() {
            return agentWeb;
        }

        public AgentWeb go(String url) {
            // This stub only loads the URL. It does not call ready() first, unlike AgentWeb, so a
            // caller that skips ready() gets no settings and no download listener here.
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
