/*
 * Shows the web page named by the "url" extra in an AgentWeb view and returns the user's verdict
 * to the caller. The allow and reject buttons both finish with RESULT_OK and an "isAllow" boolean
 * extra, while the return button finishes without setting a result. The AgentWeb instance is built
 * in initData with custom settings, a permission interceptor and middleware web and chrome
 * clients, and it is destroyed in onDestroy. The url is kept in onSaveInstanceState so a recreated
 * activity reloads the same page.
 */
package com.dralatro.rbmanager.modeule.browser.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.download.library.DownloadImpl;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.download.library.ResourceRequest;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.client.MiddlewareChromeClient;
import com.dralatro.rbmanager.mode.client.MiddlewareWebViewClient;
import com.socks.library.KLog;

public class WebsiteApproveActivity extends BaseActivity implements View.OnClickListener{
    private AgentWeb mAgentWeb;
    private String mUrl;
    private RelativeLayout rlWebContent;
    private TextView tvAllow;
    private TextView tvReject;
    /**
     * References to the middleware clients handed to AgentWeb. They are assigned inside their
     * getter methods when initData builds the instance.
     */
    private MiddlewareWebClientBase mMiddleWareWebClient;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private final static String TAG = "WebsiteApproveActivity";

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen makes no API calls of its own.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_website_approve;
    }

    @Override
    public void initView() {
        super.initView();
        tvAllow = findViewById(R.id.tv_allow);
        tvReject = findViewById(R.id.tv_reject);
        rlWebContent = findViewById(R.id.content_container);
    }

    @Override
    public void initListener() {
        super.initListener();
        tvAllow.setOnClickListener(this);
        tvReject.setOnClickListener(this);
        findViewById(R.id.btn_return).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // The url is read here, not in initView, because the web view is built in this same
        // method. rlWebContent must already have been found by initView.
        if(savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
        } else {
            mUrl = getIntent().getStringExtra("url");
        }
        // The web view fills the content container; -1 is MATCH_PARENT for both width and height.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlWebContent, new RelativeLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 2)
                .setAgentWebWebSettings(getSettings())
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1) //参数1是错误显示的布局，参数2点击刷新控件ID -1表示点击整个布局都刷新
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .get();

        // 打印url
        Log.d(TAG, "url:" + mUrl);
        // These settings are applied after the view is built but before loadUrl, so the first load
        // already uses them. Wide viewport with overview mode fits the page to the screen width,
        // JavaScript and DOM storage are on, and network images are not blocked.
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        mAgentWeb.getUrlLoader().loadUrl(mUrl);
    }

    /**
     * Creates the middleware client and stores it in mMiddleWareWebClient as it returns it. Both
     * shouldOverrideUrlLoading overloads log the url and then return whatever the base middleware
     * decides.
     */
    protected MiddlewareWebClientBase getMiddlewareWebClient(){
        return mMiddleWareWebClient=new MiddlewareWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.e("MiddlewareWebClientBase#shouldOverrideUrlLoading url:"+url);
                if (super.shouldOverrideUrlLoading(view, url))
                    return true;
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                KLog.e("MiddlewareWebClientBase#shouldOverrideUrlLoading request url:"+request.getUrl().toString());
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                view.getProgress();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        };
    }

    protected MiddlewareWebChromeBase getMiddlewareWebChrome(){
        return mMiddleWareWebChrome=new MiddlewareChromeClient(){

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Each geolocation request is denied (allow false) and the answer is not retained
                // (retain false) before the call is passed on.
                callback.invoke(origin, false, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning false leaves alerts and confirms to the WebView's default handling
                // instead of handling them here.
                return false;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return false;
            }
        };
    }

    /**
     * Logs each permission request with its url, the permissions as JSON and the action, then
     * returns false for every one of them.
     */
    protected PermissionInterceptor mPermissionInterceptor=new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            KLog.i("mUrl:"+url+"  permission:"+new Gson().toJson(permissions)+" action:"+action);
            return false;
        }
    };

    /**
     * Settings object given to AgentWeb; the only behaviour it changes is the download handler.
     * bindAgentWebSupport stores the AgentWeb in this object's own mAgentWeb field. setDownloader
     * reads that field for the permission interceptor, so the binding must happen first.
     */
    public IAgentWebSettings getSettings(){
        return new AbsAgentWebSettings(){
            private AgentWeb mAgentWeb;
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // The downloadListener argument is not used; a DefaultDownloadImpl tied to this
                // activity and the web view is installed instead.
                return super.setDownloader(webView,
                        new DefaultDownloadImpl((Activity) WebsiteApproveActivity.this.mContext,webView,mAgentWeb.getPermissionInterceptor()){
                            @Override
                            protected ResourceRequest createResourceRequest(String url) {
                                DownloadImpl.getInstance(mContext);
                                // Each download request uses quick progress and a visible
                                // indicator, auto-opens while ignoring MD5, retries up to 5 times,
                                // and has a block max time of 100000 ms (100 s).
                                return DownloadImpl.with(mContext.getApplicationContext())
                                        .url(url).quickProgress()
                                        .addHeader("","")
                                        .setEnableIndicator(true)
                                        .autoOpenIgnoreMD5()
                                        .setRetry(5)
                                        .setBlockMaxTime(100000L);
                            }
                            @Override
                            protected void taskEnqueue(ResourceRequest request) {
                                // These listener overrides only forward to the adapter's default
                                // behaviour.
                                request.enqueue(new DownloadListenerAdapter(){
                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }
                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String url, long loaded, long length, long usedTime) {
                                        super.onProgress(url, loaded, length, usedTime);
                                    }
                                    @Override
                                    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
                                        return super.onResult(throwable, path, url, extra);
                                    }
                                });
                            }
                        });
            }
        };
    }

    @Override
    public void onClick(View v) {
        // One result intent serves both verdict buttons. The return button never sets it, so the
        // caller receives the default canceled result.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.tv_allow:
                intent.putExtra("isAllow", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_reject:
                intent.putExtra("isAllow", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("url", mUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed together with the activity.
        mAgentWeb.destroy();
    }
}
