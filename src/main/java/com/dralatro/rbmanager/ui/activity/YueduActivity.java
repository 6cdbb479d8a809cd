/*
 * Shows a reading-report web page for the uid passed in and lets the user share its link. initView
 * takes the uid (from saved state after recreation) and sets up the WebView; initData loads the
 * login data and registers the WeChat and QQ share clients; initListener then asks the presenter
 * for the report base URL. A successful reply appends the uid, loads the page and reveals the
 * share button. updateLayoutState switches between the loading, content and failure panels. The
 * share dialog sends its five positions to WeChat, QQ, Qzone or the clipboard, and all of them use
 * the loaded URL.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.presenter.WebUrlPresenter;
import com.dralatro.rbmanager.presenter.view.IWebUrlView;
import com.dralatro.rbmanager.ui.widget.ShareDialog;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;
import com.dralatro.rbmanager.wxapi.OnResponseListener;
import com.dralatro.rbmanager.wxapi.WXShare;
import com.socks.library.KLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

/**
 * 阅读报告
 */

public class YueduActivity extends BaseActivity<WebUrlPresenter> implements IWebUrlView, View.OnClickListener {

    /**
     * Saved in onSaveInstanceState so a recreated activity rebuilds the same report URL.
     */
    private String mUid;
    private TextView mBtnReturn;
    private TextView mBtnShare;
    private WebView mWebView;

    // 主内容
    private View mContentView;
    // 加载动画
    private View mLoadingView;
    // 加载失败
    private View mFailView;
    private TextView mBtnRetry;

    /**
     * Null when there is no login data, in which case getWebUrl returns without loading anything.
     */
    private MobileRegisterResponse mMobileRegisterResponse;
    /**
     * Full report URL, set on success and reused by every share target and the copy-link action.
     */
    private String mUrl;

    private String mCourseTitle,mLessonId;

    //微信分享实例
    private WXShare wxShare;
    private Tencent mTencent;

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("uid", mUid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxShare is created in initData and unregistered here, after the base teardown.
        wxShare.unregister();
    }

    @Override
    protected WebUrlPresenter createPresenter() {
        return new WebUrlPresenter(this);
    }

    @Override
    public void initView() {
        // Prefers the uid saved before recreation and falls back to the launch intent.
        if (savedInstanceState != null) {
            mUid = savedInstanceState.getString("uid");
        } else {
            mUid = getIntent().getStringExtra("uid");
        }

        initContainer();

        mBtnReturn = findViewById(R.id.btn_return);
        mBtnShare = findViewById(R.id.btn_share);
        // The share button stays hidden until the report URL has loaded, so it can't share before
        // mUrl is set.
        mBtnShare.setVisibility(View.INVISIBLE);
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // No cache, so each opening fetches the report again.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient());
        // This branch runs only on API levels above 21, and there it blocks mixed content.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void initData() {
        // 获取登录数据
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // 需要重新登录
            relogin();
        }
        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String reason) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        wxShare.register();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        // The fetch starts only here, after the views and the login data are ready, since
        // getWebUrl needs both.
        getWebUrl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
            // The retry button sits in the failure panel and is wired in initContainer; it runs
            // the fetch again.
            case R.id.btn_retry:
                getWebUrl();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse response) {
        if (response.getErrno() == 0) {
            updateLayoutState(Constant.NetLoadState.Success);
            // 加载webview
            mBtnShare.setVisibility(View.VISIBLE);
            // The uid becomes the last path segment: a report base R and uid 42 give R/42.
            mUrl = response.getData().getRead_report() + "/" + mUid;
            mWebView.loadUrl(mUrl);
        } else if (response.getErrno() == 8002) { // 重新登录
            relogin();
        } else { // 提示错误
            updateLayoutState(Constant.NetLoadState.Fail);
            UIUtils.showToast(response.getErrmsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        updateLayoutState(Constant.NetLoadState.Fail);
        // Only unknown-host and SSL handshake errors show a toast; any other error just shows the
        // failure panel.
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_yuedu;
    }

    private void getWebUrl() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);

        // sn combines Util.getUid8 of the numeric uid, the current timestamp and the MD5 of that
        // same getUid8 value; a non-numeric uid throws NumberFormatException.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", access_token);

        mPresenter.onUnsubscribe();
        mPresenter.getWebUrl(params);
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each state shows exactly one of the three panels; any other state leaves visibility
     * unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState state) {
        if (state == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (state == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (state == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    private void shareWXArtical(int scene, String title, String summary) {
        // The scene value is passed straight to WXShare together with the report URL.
        wxShare.shareUrl(scene, mContext, mUrl, title, summary);
    }

    public void qqShare(String title, String summary) {
        // The QQ bundle carries title, summary, report URL, an empty image URL and the app name;
        // results go to ShareUiListener.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", mUrl);
        bundle.putString("imageUrl", "");
        bundle.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(YueduActivity.this, bundle, new ShareUiListener());
    }

    public void qqQzoneShare(String title, String summary) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 0);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", mUrl);
        ArrayList<String> list = new ArrayList<>();
        // The Qzone bundle takes a list of image URLs, passed here as an empty list.
        bundle.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(YueduActivity.this, bundle, new ShareUiListener());
    }


    /**
     * Only errors reach the user, as a toast; completion, cancel and warnings are ignored.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(UiError error) {
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
        }

        @Override
        public void onWarning(int code) {

        }
    }

    private void showShareDialog() {
        ShareDialog shareDialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int position) {
                // A null title is replaced with an empty string so the share text never shows
                // "null".
                if (mCourseTitle==null){
                    mCourseTitle = "";
                }
                String title = "想知道 "+mCourseTitle+" 在课外拓展中的表现吗，快来查看他的学习报告吧！";
                // 微信分享场景：position 0 对应场景 1，position 1 对应场景 0
                if (position == 0) {
                    shareWXArtical(1, title, "陪伴孩子共同成长，进阶精英父母！");
                } else if (position == 1) {
                    shareWXArtical(0, title, "陪伴孩子共同成长，进阶精英父母！");
                } else if (position == 2) {
                    qqShare(title, "陪伴孩子共同成长，进阶精英父母！");
                } else if (position == 3) {
                    qqQzoneShare(title, "陪伴孩子共同成长，进阶精英父母！");
                } else if (position == 4) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", mUrl);
                    clipboard.setPrimaryClip(clip);
                    UIUtils.showToast(R.string.share_dialog_copylink_success);
                }
            }
        });
        // commitNowAllowingStateLoss shows the dialog at once even after the state is saved,
        // accepting that it may not be restored.
        getSupportFragmentManager().beginTransaction().add(shareDialog, "share_dialog").commitNowAllowingStateLoss();
    }
}
