/*
 * Fetches a page address from the server and shows it in an embedded AgentWeb browser, switching
 * between loading, failure-with-retry and content layouts through updateLayoutState. initListener
 * starts getWebUrl, which signs the request with the stored registration data; the presenter
 * answers through onGetWebUrlSuccess, which builds the browser on the returned address, or
 * onError. The lesson id, uid and course title come from the launching intent or from saved
 * instance state, and the course title goes into the share texts. The share dialog sends the
 * loaded address to WeChat, QQ, Qzone or the clipboard. The browser and the WeChat share helper
 * follow the activity's lifecycle callbacks.
 */
package com.dralatro.rbmanager.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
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
 * 如何查看网页
 */

public class HowActivity extends BaseActivity<WebUrlPresenter> implements IWebUrlView, View.OnClickListener {

    private String TAG = "HowActivity";

    /**
     * Null until the first successful address response, so every lifecycle and back-press use
     * checks it first.
     */
    protected AgentWeb mAgentWeb;

    private TextView mBtnReturn;

    /**
     * 分享按钮
     */
    private TextView mBtnShare;

    /**
     * 布局容器
     */
    private View mContentView;

    /**
     * 缓冲布局
     */
    private View mLoadingView;

    /**
     * 网络错误布局
     */
    private View mFailView;

    private TextView mBtnRetry;

    /**
     * Null when no registration data is stored; getWebUrl then sends nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * 微信分享帮助类
     */
    private WXShare wxShare;

    /**
     * QQ分享接口
     */
    private Tencent mTencent;

    /**
     * 课程标题
     */
    private String mCourseTitle;
    /**
     * 课程id
     */
    private String mLessonId;
    /**
     * uid
     */
    private String mUid;
    /**
     * url
     */
    private String mUrl;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the three identifiers are saved; mUrl is not, so a recreated activity fetches the
        // address again through initListener.
        super.onSaveInstanceState(outState);
        outState.putString("lessonid", mLessonId);
        outState.putString("uid", mUid);
        outState.putString("course_title", mCourseTitle);
    }

    @Override
    public void onBackPressed() {
        // back() navigates the web history when it can. The activity closes only when there is
        // nothing left to go back to. While mAgentWeb is still null, the activity closes directly.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Forwards the resume to the web view; skipped while the browser hasn't been created yet.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the web view along with the activity, under the same null check as onResume.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before the base teardown; the WeChat helper registered in
        // initData is unregistered after it.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
        wxShare.unregister();
    }

    @Override
    protected WebUrlPresenter createPresenter() {
        return new WebUrlPresenter(this);
    }

    @Override
    public void initView() {
        // Saved state takes precedence over the intent, so a recreated activity keeps the values
        // it had before.
        if (savedInstanceState != null) {
            mLessonId = savedInstanceState.getString("lessonid");
            mUid = savedInstanceState.getString("uid");
            mCourseTitle = savedInstanceState.getString("course_title");
        } else {
            mLessonId = getIntent().getStringExtra("lessonid");
            mUid = getIntent().getStringExtra("uid");
            mCourseTitle = getIntent().getStringExtra("course_title");
        }

        // Must run before any updateLayoutState call, because it looks up the three containers and
        // wires the retry button.
        initContainer();
        TextView title = findViewById(R.id.top_title);
        title.setText(R.string.how_title_text);

        mBtnReturn = findViewById(R.id.btn_return);

        mBtnShare = findViewById(R.id.btn_share);
        mBtnShare.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }

        // The share listener only logs success and cancel, and shows a toast on failure; register
        // here is paired with unregister in onDestroy.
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
            public void onFail(String errorMsg) {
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

        // The first request goes out once listeners are attached; btn_retry on the failure layout
        // repeats it.
        getWebUrl();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_return) {
            finish();
        } else if (i == R.id.btn_retry) {
            getWebUrl();
        } else if (i == R.id.btn_share) {
            showShareDialog();
        }
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse result) {
        // Errno 8002 calls relogin and leaves the layout as it was, still in the loading state set
        // by getWebUrl; other errors show the failure layout with its retry button and the
        // server's message.
        if (result.getErrno() != 0) {
            if (result.getErrno() == 8002) {
                relogin();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(result.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            mBtnShare.setVisibility(View.INVISIBLE);
            // Kept in the field because the WeChat, QQ, Qzone and copy actions all reuse this
            // address.
            mUrl = result.getData().getGo_to_class();
            RelativeLayout container = findViewById(R.id.content_container);
            // The browser fills content_container in both directions (-1 is MATCH_PARENT), uses
            // its own layout as the main-frame error page and asks before opening another app.
            mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(container, new RelativeLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(-1,2)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                    .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                    .createAgentWeb()//创建AgentWeb
                    .ready()//设置 WebSettings
                    .go(mUrl);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any exception shows the failure layout; only unknown host and SSL handshake failures
        // also show a toast.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getWebUrl() {
        // Without registration data the layout isn't switched to loading and no request is sent.
        if (mMobileRegisterResponse == null) {
            return;
        }

        // Loading is shown before the request, so a retry hides the failure layout at once.
        updateLayoutState(Constant.NetLoadState.Loading);

        // sn is built the same way as elsewhere: getUid8 of the uid, the current timestamp and the
        // MD5 of that getUid8 value, with a fresh timestamp on each call.
        String sn = Util.getSn(Util.getUid8(mMobileRegisterResponse.getUid()),
                Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(mMobileRegisterResponse.getUid())));
        String token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("sn", sn);
        requestParams.put("token", token);

        mPresenter.onUnsubscribe();
        mPresenter.getWebUrl(requestParams);
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * For each of the three states exactly one container is visible; any other value leaves
     * visibility unchanged.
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

    /**
     * 微信分享
     *
     * @param scene WXSceneSession：分享给好友；WXSceneTimeline:分享到朋友圈
     */
    private void shareWXArtical(int scene, String title, String description) {
        // Shares mUrl, the address from the last successful response, and passes the scene value
        // through unchanged.
        wxShare.shareUrl(scene, mContext, mUrl, title, description);
    }

    /**
     * QQ分享
     *
     * @param title 分享标题
     * @param content 分享内容
     */
    public void qqShare(String title, String content) {
        // Builds the QQ share bundle with the given title and summary and mUrl as the link target;
        // the outcome is reported to ShareUiListener.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", content);// 摘要
        params.putString("targetUrl", mUrl);// 内容地址
        params.putString("imageUrl", "");// 网络图片地址
        // 分享时显示分享来源的"应用名称"，此处可置为开发者应用的名称或未定义
        params.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    /**
     * QQ分享到QQ空间
     *
     * @param title 分享标题
     * @param content 分享内容
     */
    public void qqQzoneShare(String title, String content) {
        // Builds the Qzone bundle the same way, with mUrl as the target and an empty image list;
        // the result also goes to ShareUiListener.
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        params.putString("title", title);// 标题
        params.putString("summary", content);// 摘要
        params.putString("targetUrl", mUrl);// 内容地址
        ArrayList<String> imageUrls = new ArrayList<>();
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    /**
     * 显示分享dialog
     */
    private void showShareDialog() {
        ShareDialog dialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int id) {
                // A missing title becomes an empty string so the share text doesn't contain the
                // word null; the field keeps the replacement.
                if (mCourseTitle == null) {
                    mCourseTitle = "";
                }

                // Dialog ids 0 and 1 both share to WeChat with the same texts, but the id is
                // flipped into the scene value: id 0 passes scene 1 and id 1 passes scene 0. Ids 2
                // and 3 go to QQ and Qzone, and id 4 copies the address.
                if (id == 0 || id == 1) {
                    String title = "想知道 " + mCourseTitle + " 在课外拓展中的表现吗，快来查看他的学习报告吧！";
                    String description = "陪伴孩子共同成长，进阶精英父母！";
                    // 0：分享到朋友圈；1：分享给好友
                    shareWXArtical(id == 0 ? 1 : 0, title, description);

                } else if (id == 2) {

                    String title = "想知道 " + mCourseTitle + " 在课外拓展中的表现吗，快来查看他的学习报告吧！";


                    String description = "陪伴孩子共同成长，进阶精英父母！";

                    qqShare(title, description);

                } else if (id == 3) {

                    String title = "想知道 " + mCourseTitle + " 在课外拓展中的表现吗，快来查看他的学习报告吧！";


                    String description = "陪伴孩子共同成长，进阶精英父母！";

                    qqQzoneShare(title, description);

                } else if (id == 4) {
                    // Puts mUrl on the clipboard as plain text under the label "Label", then
                    // confirms with a toast.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    //参数1： label 显示型标记，用来区分其它ClipData类型，可以为空
                    //参数2： 实际被复制到剪切板的字符串
                    ClipData clip = ClipData.newPlainText("Label", mUrl);
                    clipboard.setPrimaryClip(clip);
                    //通过以上步骤，我们的文本就已经被复制到了剪切板上
                    UIUtils.showToast(R.string.share_dialog_copylink_success);
                }
            }
        });
        // The dialog is added at once and without the state-loss check, so the commit doesn't
        // throw if the activity's state was already saved.
        getSupportFragmentManager().beginTransaction().add(dialog, "share_dialog").commitNowAllowingStateLoss();
    }

    /**
     * 是否启用滑动关闭功能
     *
     * @return true，启用；false，关闭
     */
    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_how;
    }

    /**
     * Receives QQ and Qzone share results; only an error is reported to the user, while
     * completion, cancel and warnings do nothing.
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

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }
    };

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    };
}
