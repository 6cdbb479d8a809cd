/*
 * Shows a lesson's study report in a WebView and lets the user share its address. After restoring
 * the lesson id, uid and course title, it asks WebUrlPresenter for a base address, signing the
 * query with the stored login's uid and token. onGetWebUrlSuccess appends uid and lessonid to that
 * address, loads the page and reveals the share button. The share dialog sends mUrl to WeChat
 * through WXShare, to QQ or Qzone through the Tencent instance, or to the clipboard. wxShare is
 * registered in initData and unregistered in onDestroy.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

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

public class LessonReportWebActivity extends BaseActivity<WebUrlPresenter> implements IWebUrlView, View.OnClickListener {

    private String mLessonId;
    private String mUid;
    /**
     * Used only to build the share text; a null value is replaced by an empty string in
     * showShareDialog.
     */
    private String mCourseTitle;
    private TextView mBtnShare;
    private TextView mBtnReturn;

    /**
     * Cached login result; while it is null getWebUrl sends nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    private View mLoadingView;
    private View mFailView;
    private View mContentView;
    private TextView mBtnRetry;

    /**
     * The full report address, built in onGetWebUrlSuccess; it is the page loaded and also the
     * link every share target receives.
     */
    private String mUrl;
    private WebView mWebView;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("lessonid", mLessonId);
        outState.putString("uid", mUid);
        // The course title is saved as well, because the share text is built from it after a
        // restore.
        outState.putString("course_title", mCourseTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in initData.
        wxShare.unregister();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_lesson_report_web;
    }

    @Override
    protected WebUrlPresenter createPresenter() {
        return new WebUrlPresenter(this);
    }

    @Override
    public void initView() {
        // Saved state takes precedence over the intent extras.
        if (savedInstanceState != null) {
            mLessonId = savedInstanceState.getString("lessonid");
            mUid = savedInstanceState.getString("uid");
            mCourseTitle = savedInstanceState.getString("course_title");
        } else {
            mLessonId = getIntent().getStringExtra("lessonid");
            mUid = getIntent().getStringExtra("uid");
            mCourseTitle = getIntent().getStringExtra("course_title");
        }

        initContainer();
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setText(R.string.study_stat_title_text);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnShare = (TextView) findViewById(R.id.btn_share);
        // Stays hidden until onGetWebUrlSuccess has built mUrl, so the share dialog has an address
        // to send.
        mBtnShare.setVisibility(View.INVISIBLE);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);  //设置支持javascript
        mWebView.getSettings().setSupportMultipleWindows(false);  //不支持打开新窗口
        mWebView.getSettings().setSupportZoom(true);  //支持缩放
        mWebView.getSettings().setBuiltInZoomControls(false);  //不显示webview缩放按钮
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存，仅从网络获取数据。
        mWebView.setWebChromeClient(new WebChromeClient());
        // 允许HTTPS页面加载HTTP图片等被动混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from API 21; because the comparison is strict, API 21
            // itself skips this call.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        // Share results are only logged on success or cancel; a failure also shows a toast.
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
        // The instance is used by qqShare and qqQzoneShare.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);

        // The first address request starts as soon as the listeners are attached.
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
            // The retry button in the fail container shares this listener.
            case R.id.btn_retry:
                getWebUrl();
                break;
        }
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse response) {
        if (response.getErrno() != 0) {
            // Code 8002 calls relogin and leaves the layout unchanged. Any other nonzero errno
            // shows the fail screen and the server's errmsg.
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            mBtnShare.setVisibility(View.VISIBLE);
            mUrl = response.getData().getLesson_detail() + "?uid=" + Uri.encode(mUid) + "&lessonid=" + Uri.encode(mLessonId);
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The fail screen is shown for every throwable; only these two exception types also
        // produce a toast.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getWebUrl() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // Built the same way as in LessonReportActivity: getUid8 of the logged-in uid, the current
        // timestamp, and the MD5 of that getUid8 value.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> queries = new HashMap<>();
        queries.put("sn", sn);
        queries.put("token", token);
        mPresenter.onUnsubscribe();
        mPresenter.getWebUrl(queries);
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    private void updateLayoutState(Constant.NetLoadState state) {
        // At most one container is visible; any other state value leaves visibility unchanged.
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

    /**
     * A new instance is created for each QQ or Qzone share. Only onError reacts, with a toast;
     * completion, cancel and warnings are ignored.
     */
    private class ShareUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
            //分享发生错误弹出toast提示
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {
        }
    }

    /**
     * Created in initData, used by shareWXArtical and unregistered in onDestroy.
     */
    private WXShare wxShare;
    private Tencent mTencent;

    /**
     * scene is passed through to WXShare unchanged; showShareDialog passes 1 for option 0 and 0
     * for option 1.
     */
    private void shareWXArtical(int scene, String title, String summary) {
        wxShare.shareUrl(scene, mContext, mUrl, title, summary);
    }


    /**
     * Shares with req_type 1, carrying the title, summary, mUrl as the target, an empty image
     * string and the app name.
     */
    public void qqShare(String title, String summary) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", mUrl);
        params.putString("imageUrl", "");
        params.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    /**
     * The Qzone variant uses req_type 0 and passes imageUrl as an empty string list instead of a
     * string.
     */
    public void qqQzoneShare(String title, String summary) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", mUrl);
        params.putStringArrayList("imageUrl", new ArrayList<String>());
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    private void showShareDialog() {
        // The option index maps as follows: 0 to WeChat scene 1, 1 to WeChat scene 0, 2 to QQ, 3
        // to Qzone and 4 to copying mUrl to the clipboard. Any other value does nothing.
        ShareDialog shareDialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int shareToWhere) {
                if (mCourseTitle == null)
                    mCourseTitle = "";
                String terminalShareText = "想知道 " + mCourseTitle + " 在课外拓展中的表现吗，快来查看他的学习报告吧！";
                String terminalShareContent = "陪伴孩子共同成长，进阶精英父母！";
                if (shareToWhere == 0) {
                    shareWXArtical(1, terminalShareText, terminalShareContent);
                } else if (shareToWhere == 1) {
                    shareWXArtical(0, terminalShareText, terminalShareContent);
                } else if (shareToWhere == 2) {
                    qqShare(terminalShareText, terminalShareContent);
                } else if (shareToWhere == 3) {
                    qqQzoneShare(terminalShareText, terminalShareContent);
                } else if (shareToWhere == 4) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", mUrl);
                    clipboard.setPrimaryClip(clipData);
                    UIUtils.showToast(R.string.share_dialog_copylink_success);
                }
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        // The dialog is added synchronously, and the commit does not throw if state has already
        // been saved. Each tap adds a new dialog instance under the same tag.
        fm.beginTransaction()
                .add(shareDialog, "share_dialog")
                .commitNowAllowingStateLoss();
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

}
