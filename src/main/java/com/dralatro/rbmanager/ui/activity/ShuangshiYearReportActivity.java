/*
 * Shows a web page in an embedded AgentWeb view, lets the user share its link to WeChat, QQ, Qzone
 * or the clipboard, and for the annual report page asks the presenter to award points after a
 * successful share. initView reads the page address, title and share flag from the saved state or
 * the launching intent, derives the share link, builds the web view and loads the page. initData
 * registers the WeChat share helper and creates the QQ instance, and onDestroy unregisters and
 * destroys them. The WeChat success callback and the QQ share listener both call shareSuccess,
 * which sends the points request; its outcome comes back through onAddScore or onError.
 */
package com.dralatro.rbmanager.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultDownloadImpl;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebListenerManager;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.client.MiddlewareChromeClient;
import com.dralatro.rbmanager.mode.client.MiddlewareWebViewClient;
import com.dralatro.rbmanager.mode.response.BaseApiResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.YearReportPresenter;
import com.dralatro.rbmanager.presenter.view.IYearReportView;
import com.dralatro.rbmanager.ui.widget.ShareDialog;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.PreUtils;
import com.dralatro.rbmanager.util.SafeToast;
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
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLHandshakeException;

public class ShuangshiYearReportActivity extends BaseActivity implements View.OnClickListener
        ,IYearReportView{

    /**
     * Log tag used by the debug lines that print the page address.
     */
    private static final String TAG = "ShuangshiYearReportActi";
    // 网页加载网址
    private String mUrl;
    /**
     * Link handed to every share target; equal to mUrl, or mUrl with "parent" swapped for "share"
     * on the annual report page.
     */
    private String mShareUrl;
    /**
     * Shown as the top title and used as the share title; set to "" when a share target is picked
     * while it is still null.
     */
    private String mCourseTitle;

    /**
     * Created in initView and used by back handling and onDestroy; until then both null checks
     * keep those paths from touching it.
     */
    protected AgentWeb mAgentWeb;
    private MiddlewareWebChromeBase mMiddleWareWebChrome;
    private MiddlewareWebClientBase mMiddleWareWebClient;

    /**
     * 返回
     */
    private TextView         mBtnReturn;
    private TextView         mBtnShare;
    private WXShare wxShare;

    private Tencent mTencent;

    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Set in initView from mUrl; only when true does shareSuccess request points.
     */
    private boolean isYearReport=false;

    /**
     * Defaults to true when neither the saved state nor the intent carries it; when false the
     * share button is hidden.
     */
    private boolean shareAble=true;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only these three values are saved; isYearReport and mShareUrl are derived again from the
        // restored mUrl in initView.
        super.onSaveInstanceState(outState);
        outState.putString("url", mUrl);
        outState.putString("course_title", mCourseTitle);
        outState.putBoolean("shareAble", shareAble);
    }

    @Override
    public void onBackPressed() {
        // AgentWeb.back() steps back through the page history when it can; only when it has
        // nothing to go back to does the default handling close the activity. When mAgentWeb is
        // null the back press does nothing.
        if (null != mAgentWeb && !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the web view and detaches the WeChat listener registered in initData.
        if (null != mAgentWeb) mAgentWeb.destroy();
        if (null!=wxShare){
            wxShare.unregister();
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_dralatro_copy;
    }

    @Override
    protected YearReportPresenter createPresenter() {
        return new YearReportPresenter(this);
    }

    @Override
    public void initView() {
        // A non-null saved state means the activity is being recreated, so its values take
        // priority over the intent extras.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
            mCourseTitle = savedInstanceState.getString("course_title");
            shareAble=savedInstanceState.getBoolean("shareAble",true);
        } else {
            mUrl = getIntent().getStringExtra("url");
            mCourseTitle = getIntent().getStringExtra("course_title");
            shareAble=getIntent().getBooleanExtra("shareAble",true);
        }
        LogCat.debug(TAG,"mUrl = "+mUrl);
        TextView title = (TextView) findViewById(R.id.top_title);
        title.setText(mCourseTitle);
        setTextMarquee(title);
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnShare= (TextView) findViewById(R.id.btn_share);
        // mUrl must be non-null here. String.replace swaps every "parent" in the address, so a
        // link such as .../parent/... becomes .../share/... for sharing.
        if (mUrl.contains("annual-report-te")){
            isYearReport=true;
            mShareUrl=mUrl.replace("parent","share");
        }else{
            isYearReport=false;
            mShareUrl=mUrl;
        }
        // Only the button is hidden; the share handlers stay wired in initListener.
        if (!shareAble){
            mBtnShare.setVisibility(View.GONE);
        }
        RelativeLayout content = (RelativeLayout) findViewById(R.id.content_container);
        // Builds the web view inside content_container with the custom settings, permission
        // interceptor, the two middleware clients and an error page for main-frame failures. With
        // ASK, leaving for another app prompts the user first.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(content, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(-1, 2)
                .setAgentWebWebSettings(getSettings())
                .setPermissionInterceptor(mPermissionInterceptor)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
        Log.d(TAG,"url:"+mUrl);
        AgentWebConfig.debug();
        //设置 WebSettings
        mAgentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
        // 把图片调整到适合webview的大小 。
        mAgentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
        // 设置 WebView 允许运行JavaScript 脚本
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // Images are loaded from the network as soon as the page requests them.
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
        // 设置支持DomStorage特性。
        mAgentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        // Loads only after all settings above are applied, so the first page already sees
        // JavaScript and DOM storage enabled.
        mAgentWeb.getUrlLoader().loadUrl(mUrl);
    }

    @Override
    public void initData() {
        // Without a stored registration response the user is sent to log in again; shareSuccess
        // later reads its uid and token.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            relogin();
        }
        wxShare=new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                KLog.d("succcess");
                // A WeChat share counts toward the points reward the same way as a completed QQ
                // share.
                shareSuccess();
            }

            @Override
            public void onCancel() {
                KLog.d("cancel");
            }

            @Override
            public void onFail(String message) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        // Paired with unregister() in onDestroy.
        wxShare.register();


        mTencent=Tencent.createInstance("YOUR_QQ_APP_ID",getApplicationContext());
        Tencent.setIsPermissionGranted(true);
    }

    /**
     * Requests points only for the annual report page; after sharing any other page nothing
     * happens. The loading dialog shown here is dismissed in onAddScore or onError.
     */
    private void shareSuccess() {
        if (isYearReport){
            showLoadingDialog();
            // The request signature is built from the user's 8-form uid, the current timestamp and
            // the MD5 of that same uid.
            String sn1=Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())),Util.getTimestamp(),
                    MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
            List<Integer> scores=new ArrayList<>();
            scores.add(5);
            scores.add(8);
            scores.add(10);
            scores.add(15);
            // 去掉上次获得的学分，避免连续相同
            scores.remove(Integer.valueOf(PreUtils.getInt("year_report_last_day_score",0)));
            // The chosen amount goes both into the request and as a separate argument, so
            // onAddScore can name it and store it as the last award.
            int addScore=scores.get(new Random().nextInt(scores.size()));
            String token =mMobileRegisterResponse.getAccess_token() ;
            Map<String, Object> params = new HashMap<>();
            params.put("sn", sn1);
            params.put("token", token);
            params.put("type", 27);
            params.put("score", addScore);
            ((YearReportPresenter)mPresenter).addUserScore(params,addScore);
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
    }

    /**
     * 点击事件处理函数
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                // Same as the system back: step back in the page history, and close the screen
                // only when there is nothing to go back to.
                if (null != mAgentWeb && !mAgentWeb.back())
                    finish();
                break;
            case R.id.btn_share:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The share type comes from showShareDialog's mapping and the link is always mShareUrl.
     */
    private void shareWXArtical(int type, String course_title,String desc) {
        String courseUrl = mShareUrl;
        wxShare.shareUrl(type, mContext, courseUrl, course_title, desc);
    }

    /**
     * QQ friend share with request type 1, an empty image URL and the app name; the result goes to
     * ShareUiListener.
     */
    public void qqShare(String course_title,String desc) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", course_title);
        params.putString("summary", desc);
        params.putString("targetUrl", mShareUrl);
        params.putString("imageUrl", "");
        params.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(this,  params, new ShareUiListener());
    }

    /**
     * Qzone share with request type 0 and an empty image list; like qqShare, completion goes to
     * ShareUiListener and can trigger the points reward.
     */
    public void qqQzoneShare(String course_title,String desc) {
        Bundle params = new Bundle();
        params.putInt("req_type", 0);
        // 标题
        params.putString("title", course_title);
        // 摘要
        params.putString("summary", desc);
        // 内容地址
        params.putString("targetUrl", mShareUrl);
        // 网络图片地址　　
        ArrayList<String> imageUrls=new ArrayList<>();
        params.putStringArrayList("imageUrl", imageUrls);
        mTencent.shareToQzone(this, params, new ShareUiListener());
    }

    /**
     * 转发对话框
     */
    private void showShareDialog() {
        // Each dialog option maps to one target: 0 and 1 WeChat, 2 QQ friend, 3 Qzone, 4 copy the
        // link.
        ShareDialog dialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int type) {
                if (mCourseTitle==null) mCourseTitle = "";
                String courseTitle = mCourseTitle;
                String courseDes="陪伴孩子共同成长，进阶精英父母！";
                //0：微信好友; 1：微信朋友圈; 2.QQ好友 3:qq空间；4：复制链接
                int shareType = 0;
                // Case 0 sets shareType to 1 and falls through into case 1, which keeps the
                // default 0. So dialog option 0 shares with WeChat type 1 and option 1 with type
                // 0.
                switch (type) {
                    case 0:
                        shareType = 1;
                    case 1:
                        shareWXArtical(shareType, courseTitle,courseDes);
                        break;
                    case 2:
                        qqShare(courseTitle,courseDes);
                        break;
                    case 3:
                        qqQzoneShare(courseTitle,courseDes);
                        break;
                    case 4:
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", mShareUrl);
                        cm.setPrimaryClip(mClipData);
                        UIUtils.showToast(R.string.share_dialog_copylink_success);
                        break;
                }
            }
        });
        // Adds the dialog at once, even if the activity has already saved its state, instead of
        // throwing.
        getSupportFragmentManager().beginTransaction().add(dialog, "share_dialog").commitNowAllowingStateLoss();
    }

    @Override
    public void onError(Throwable throwable, int uniqueId) {
        dismissLoadingDialog();
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast("添加学分失败" + UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast("添加学分失败" + UIUtils.getString(R.string.ssl_handshake_exception_tip_text));
        }
    }

    @Override
    public void onAddScore(BaseApiResponse response, int addScore) {
        dismissLoadingDialog();

        // Errno 0 means the points were added. Only then is the amount saved as the last award, so
        // the next draw in shareSuccess excludes it. On any other errno the user still sees a
        // plain share-success message.
        if (response.getErrno() == 0) {
            SafeToast.show(this, "分享成功，获得"+addScore+"学分奖励！");
            PreUtils.putInt("year_report_last_day_score",addScore);
        }else{
            SafeToast.show(this, "分享成功！");
        }
    }

    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        // Keeps a reference in mMiddleWareWebClient and only adds logging; each override returns
        // what the middleware parent decides.
        return mMiddleWareWebClient = new MiddlewareWebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                KLog.e("MiddlewareWebClientBase#shouldOverrideUrlLoading url:" + url);
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                KLog.e("MiddlewareWebClientBase#shouldOverrideUrlLoading request url:" + request.getUrl().toString());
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


    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        // Handles location prompts with the app's own dialog. The JS alert and confirm overrides
        // skip the parent and return false.
        return mMiddleWareWebChrome = new MiddlewareChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The dialog cannot be cancelled, so the web page's callback always gets an
                // answer. Cancel denies the origin without remembering the choice; OK hands the
                // prompt to the parent client.
                new AlertDialog.Builder(ShuangshiYearReportActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                promptLocation(origin, callback);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }

            // Needed because the dialog's click listener cannot call super on this enclosing
            // client directly.
            private void promptLocation(String origin, GeolocationPermissions.Callback callback) {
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
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Returning false without calling super reports the confirm as not handled here,
                // per WebChromeClient.
                return false;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return false;
            }
        };
    }



    /**
     * Only logs each permission request and returns false, so nothing is intercepted and the
     * request goes on as normal.
     */
    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {

        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            KLog.i("mUrl:" + url + "  permission:" + new Gson().toJson(permissions) + " action:" + action);
            return false;
        }
    };

    /**
     * Settings that swap in a custom downloader. The anonymous class keeps its own AgentWeb
     * reference, set through bindAgentWebSupport, which setDownloader then uses to get the
     * permission interceptor.
     */
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            /**
             * 自己定义下载，替换传入的 DownloadListener
             */
            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {

                // Relies on bindAgentWebSupport having run already, since mAgentWeb here is the
                // settings object's own field, not the activity's.
                return super.setDownloader(webView,
                        new DefaultDownloadImpl((Activity) ShuangshiYearReportActivity.this.mContext, webView, mAgentWeb.getPermissionInterceptor()) {
                            @Override
                            protected ResourceRequest createResourceRequest(final String url) {
                                // Each download is built with quick progress updates, the
                                // notification indicator on, opening the finished file without the
                                // MD5 check, up to 5 retries, and a block max time of 10 * 10000 =
                                // 100000.
                                ResourceRequest request = DownloadImpl
                                        .getInstance(mContext)
                                        .with(mContext.getApplicationContext())
                                        .url(url)
                                        .quickProgress()
                                        .addHeader("", "")
                                        .setEnableIndicator(true)//这里的呢个方法是显示 apk 下载 时是否显示 通知栏indicator.
                                        .autoOpenIgnoreMD5()//免Md5检验自动打开 apk
                                        .setRetry(5)
                                        .setBlockMaxTime(10 * 10000);
                                return request;
                            }

                            @Override
                            protected void taskEnqueue(ResourceRequest request) {
                                // The listener overrides only forward to the adapter's defaults.
                                request.enqueue(new DownloadListenerAdapter() {
                                    @Override
                                    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                        super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra);
                                    }

                                    @Override
                                    @DownloadingListener.MainThread
                                    public void onProgress(String s, long downloaded, long total, long speed) {
                                        super.onProgress(s, downloaded, total, speed);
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

    /**
     * TextView 设置成跑马灯效果
     */
    public static void setTextMarquee(TextView tv) {
        // A null view is ignored. The marquee only scrolls when the text is on one line and the
        // view is selected; a repeat limit of -1 makes it scroll without end.
        if (tv != null) {
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setMarqueeRepeatLimit(-1);
            tv.setSelected(true);
            tv.setFocusable(true);
            tv.setFocusableInTouchMode(true);
        }
    }

    /**
     * Receives QQ and Qzone results: completion triggers the points reward, an error shows the
     * share-failed toast, cancel and warnings do nothing.
     */
    private class ShareUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            shareSuccess();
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

}
