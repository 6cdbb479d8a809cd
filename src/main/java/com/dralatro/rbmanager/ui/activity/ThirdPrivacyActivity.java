/*
 * Shows one of two server-provided personal-information pages in a WebView, chosen by an
 * "isThirdPrivacy" flag that comes from the intent or from saved state. initView reads the flag,
 * sets the title and configures the WebView. initData loads the cached login response and prepares
 * WeChat and QQ sharing, and initListener starts the URL request through WebUrlPresenter. The
 * presenter answers through onGetWebUrlSuccess or onError, which switch among loading, content and
 * failure containers and, on success, load the chosen URL. A share dialog can send mUrl to WeChat,
 * QQ, Qzone or the clipboard.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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

public class ThirdPrivacyActivity extends BaseActivity<WebUrlPresenter> implements IWebUrlView, View.OnClickListener {

    private TextView mBtnReturn;
    private TextView mBtnShare;
    private WebView mWebView;

    private String mUrl;
    private String mCourseTitle;
    private MobileRegisterResponse mMobileRegisterResponse;

    private WXShare wxShare;
    private Tencent mTencent;
    private boolean isThirdPrivacy;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_yuedu;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the flag lets a recreated activity show the same list, since initView reads saved
        // state before it reads the intent.
        outState.putBoolean("isThirdPrivacy",isThirdPrivacy);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // wxShare is created and registered in initData, so this unregister call pairs with the
        // register call there.
        wxShare.unregister();
    }

    @Override
    protected WebUrlPresenter createPresenter() {
        return new WebUrlPresenter(this);
    }

    @Override
    public void initView() {
        // Restored state takes priority over the intent extra. Both default to false, which
        // selects the collection list rather than the third-party list.
        if (savedInstanceState != null) {
            isThirdPrivacy = savedInstanceState.getBoolean("isThirdPrivacy",false);
        } else {
            isThirdPrivacy = getIntent().getBooleanExtra("isThirdPrivacy", false);
        }
        // initContainer must run before any updateLayoutState call, because it binds the three
        // containers and the retry button that those calls use.
        initContainer();
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnShare = findViewById(R.id.btn_share);
        // The share button is hidden here and hidden again after each successful load, so
        // onClick's share case only runs if something else makes the button visible.
        mBtnShare.setVisibility(View.INVISIBLE);
        TextView mTopTitle = findViewById(R.id.top_title);
        if (isThirdPrivacy) {
            mTopTitle.setText("个人信息第三方共享清单");
        } else {
            mTopTitle.setText("个人信息收集清单");
        }

        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes the WebView fetch each page from the network instead of reusing a
        // cached copy.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient());
        // The check is strictly greater than 21, so API 21 itself skips setMixedContentMode and
        // keeps the WebView default.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without a cached login the screen asks for relogin, and mMobileRegisterResponse stays
        // null, so getWebUrl returns without sending a request.
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        //微信分享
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
            public void onFail(String error) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);

            }
        });
        wxShare.register();
        //QQ分享
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        // The first request starts only after the listeners are attached, so the return and retry
        // buttons already work while the page is loading.
        getWebUrl();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
            // The retry button gets this same handler in initContainer and simply repeats the
            // request.
            case R.id.btn_retry:
                getWebUrl();
                break;
        }
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse webUrlResponse) {
        // Errno 8002 only triggers relogin and leaves the layout unchanged, so the loading
        // container stays visible. Any other nonzero errno shows the failure container and the
        // server's message.
        if (webUrlResponse.getErrno() != 0) {
            if (webUrlResponse.getErrno() == 8002) {
                relogin();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(webUrlResponse.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            mBtnShare.setVisibility(View.INVISIBLE);

            String personalInformation = webUrlResponse.getData().getPersonal_information();
            String url;
            // Both URLs arrive in one response, and the flag picks the one to load: the
            // third-party list when true, otherwise the personal-information list.
            if(isThirdPrivacy) {
                url = webUrlResponse.getData().getThird_sdk_personal_information();
            } else {
                url = personalInformation;
            }

            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error switches to the failure container. Only unknown-host and SSL handshake
        // errors also show a toast, so other errors give no message.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getWebUrl() {
        // With no login nothing is sent and the layout state is not changed.
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // The sn parameter combines the uid in its getUid8 form, the current timestamp and the MD5
        // of that same uid form. Integer.valueOf throws NumberFormatException if the stored uid is
        // not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", token);
        mPresenter.onUnsubscribe();
        mPresenter.getWebUrl(map);
    }

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private TextView mBtnRetry;

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);

        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);

        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each known state shows exactly one of the three containers and hides the other two. A state
     * not listed here changes nothing.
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

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    private void shareWXArtical(int type, String title, String summary) {
        // type is the WeChat scene value passed from showShareDialog: dialog code 0 gives 1 and
        // dialog code 1 gives 0.
        wxShare.shareUrl(type, mContext, mUrl, title, summary);
    }

    public void qqShare(String title, String summary) {
        Bundle bundle = new Bundle();
        // The keys req_type, title, summary, targetUrl, imageUrl and appName form the Bundle that
        // Tencent.shareToQQ reads. The targetUrl is mUrl and the image URL is left empty.
        bundle.putInt("req_type", 1);
        //分享的标题
        bundle.putString("title", title);
        //分享的消息摘要
        bundle.putString("summary", summary);
        //这条分享消息被好友点击后的跳转URL
        bundle.putString("targetUrl", mUrl);
        //分享的图片URL
        bundle.putString("imageUrl", "");
        //应用名称
        bundle.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(ThirdPrivacyActivity.this, bundle, new ShareUiListener());
    }

    public void qqQzoneShare(String title, String summary) {
        Bundle params = new Bundle();
        // The Qzone share uses req_type 0 and an empty list of image URLs, so the post carries
        // only the title, the summary and mUrl.
        params.putInt("req_type", 0);
        params.putString("title", title);// 标题
        params.putString("summary", summary);//摘要
        params.putString("targetUrl", mUrl);// 内容地址
        ArrayList<String> arrayList = new ArrayList<>();
        params.putStringArrayList("imageUrl", arrayList);

        mTencent.shareToQzone(ThirdPrivacyActivity.this, params, new ShareUiListener());
    }

    /**
     * Only onError gives the user feedback, a failure toast. Completion, cancel and warning are
     * ignored.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {

        }
    }

    private void showShareDialog() {
        ShareDialog shareDialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int code) {
                // Turning a null title into an empty string keeps the literal text "null" out of
                // the share title.
                if (mCourseTitle == null) {
                    mCourseTitle = "";
                }
                String title = "想知道 " + mCourseTitle + " 在课外拓展中的表现吗，快来查看他的学习报告吧！";
                String summary = "陪伴孩子共同成长，进阶精英父母！";
                switch (code) {
                    case 0:
                    case 1:
                        // Worked example: dialog code 0 sets scene to 1 and code 1 leaves it at 0,
                        // so the two WeChat options send the opposite scene values.
                        int scene = 0;
                        if (code == 0) {
                            scene = 1;
                        }
                        shareWXArtical(scene, title, summary);
                        break;
                    case 2:
                        qqShare(title, summary);
                        break;
                    case 3:
                        qqQzoneShare(title, summary);
                        break;
                    case 4:
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        //创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("Label", mUrl);
                        //将ClipData内容放到系统剪贴板里
                        cm.setPrimaryClip(mClipData);
                        UIUtils.showToast(R.string.share_dialog_copylink_success);
                        break;

                }
            }
        });
        // commitNowAllowingStateLoss adds the dialog at once and does not throw if the activity
        // state has already been saved.
        getSupportFragmentManager().beginTransaction().add(shareDialog, "share_dialog")
                .commitNowAllowingStateLoss();
    }
}
