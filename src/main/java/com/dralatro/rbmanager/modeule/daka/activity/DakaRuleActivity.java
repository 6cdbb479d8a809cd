/*
 * Shows a web page in an embedded AgentWeb view. With a non-zero title type it loads a fixed H5
 * address built from the token. Otherwise it loads an address fetched through WebUrlPresenter.
 * initView restores the title type, title and token from saved state or the launching intent,
 * initData loads the stored registration and sets up the WeChat and QQ share helpers, and
 * initListener then picks one of the two loading paths. The presenter answers through
 * onGetWebUrlSuccess or onError, and both switch among the content, loading and failure containers
 * through updateLayoutState. A share dialog can send mUrl to WeChat, QQ, Qzone or the clipboard,
 * although the share button stays invisible in every shown path.
 */
package com.dralatro.rbmanager.modeule.daka.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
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

public class DakaRuleActivity extends BaseActivity<WebUrlPresenter> implements IWebUrlView, View.OnClickListener {

    private static final String TAG = "DakaRuleActivity";
    private TextView mBtnShare;
    private TextView mBtnReturn;
    private TextView mBtnRetry;
    private WebView mWebView;
    private Tencent mTencent;
    private String mLessonId;
    /**
     * Default header text, used when restoring saved state has no title; it is overwritten by the
     * intent extra on a fresh start.
     */
    private String mTitleStr = "打卡规则";
    /**
     * Zero means the page address is requested from the server; any other value means a fixed page
     * and a header taken from mTitleStr.
     */
    private int mTitleType = 0;
    private View mContentView;

    private View mLoadingView;
    private View mFailView;
    /**
     * Never assigned in this class; the share dialog reads it and replaces null with an empty
     * string before building the share title.
     */
    private String mCourseTitle;
    private WXShare wxShare;

    private String mToken = "";
    /**
     * Stays null until a page is loaded, so every lifecycle and back-press use checks it first.
     */
    protected AgentWeb mAgentWeb;
    /**
     * Address of the loaded page; it is also the target of every share option and the text copied
     * to the clipboard.
     */
    private String mUrl;
    /**
     * Supplies the uid and access token for the signed URL request; null means no stored
     * registration.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Saves exactly the three keys that initView reads back when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("titletype", mTitleType);
        outState.putString("title", mTitleStr);
        outState.putString("token", mToken);
    }

    @Override
    public void onBackPressed() {
        // back() walks the web view's own history; the activity only closes when there is no page
        // to go back to or no web view yet.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // Forwards lifecycle to the web view so it pauses and resumes with the activity; the null
        // check covers a request still pending or one that failed.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();

        // Balances the register call made in initData.
        wxShare.unregister();
    }

    @Override
    protected WebUrlPresenter createPresenter() {
        return new WebUrlPresenter(this);
    }

    @Override
    public boolean enableSlideClose(){
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daka_rule;
    }

    @Override
    public void initView() {

        // Saved values win over intent extras after recreation; the keys match those written in
        // onSaveInstanceState.
        if (savedInstanceState != null){
            mTitleType = savedInstanceState.getInt("titletype", 0);
            mTitleStr = savedInstanceState.getString("title", "打卡规则");
            mToken = savedInstanceState.getString("token");
        }else {
            mTitleType = getIntent().getIntExtra("titletype", 0);
            mTitleStr = getIntent().getStringExtra("title");
            mToken = getIntent().getStringExtra("token");
        }

        // Must run before any updateLayoutState call, because it binds the three containers that
        // method toggles.
        initContainer();

        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mBtnShare = (TextView) findViewById(R.id.btn_share);
        mBtnShare.setVisibility(View.INVISIBLE);

        // Only a non-zero title type replaces the layout's header text with the passed title.
        if (mTitleType != 0){
            ((TextView) findViewById(R.id.top_title)).setText(mTitleStr);
        }
    }

    @Override
    public void initData() {
        // When this is null, getWebUrl returns early, so no request is sent and the layout state
        // is left unchanged.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null){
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
            public void onFail(String message) {
                KLog.d("fail");
                UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
            }
        });
        wxShare.register();

        // This instance is used by qqShare and qqQzoneShare; permission is marked granted right
        // after it is created.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);

        // The fixed page needs no network round trip, so content is shown at once; the token is
        // appended as the whole raw query string after '?'.
        if (mTitleType != 0){
            updateLayoutState(Constant.NetLoadState.Success);
            mUrl = "https://h5-repair-hub.service.example/#/eleInsurance?" + mToken;

            RelativeLayout mContentWebView = findViewById(R.id.content_container);
            // -1 is MATCH_PARENT for both dimensions, so the web view fills content_container;
            // go() starts loading mUrl at once.
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mContentWebView, new RelativeLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);

            //禁用关闭web页面的缓存
            WebSettings webSettings = mAgentWeb.getWebCreator().getWebView().getSettings();
            // With no cache, each load fetches the page fresh instead of reusing a stored copy.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        }else {
            getWebUrl();
        }
    }

    @Override
    public void onClick(View view) {
        // Retry only re-requests the server address, which is useful only on the title-type-zero
        // path that can fail.
        switch (view.getId()) {
            case R.id.btn_share: //分享
                showShareDialog();
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_retry:
                getWebUrl();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse response) {
        Log.i(TAG, "onGetWebUrlSuccess: " + response);

        // Non-zero errno is an error: 8002 triggers relogin and leaves the layout state as it was,
        // while any other code shows the failure container with the server's message.
        if (response.getErrno() != 0){

            if (response.getErrno() == 8002){
                relogin();
            }else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(response.getErrmsg());
            }
        }else {
            updateLayoutState(Constant.NetLoadState.Success);
            // The share button stays hidden even after a successful load.
            mBtnShare.setVisibility(View.INVISIBLE);

            // The mark_rule field of the response data becomes the page address and the share
            // target.
            mUrl = response.getData().getMark_rule();
            Log.i(TAG, "onGetWebUrlSuccess: " + mUrl);
            RelativeLayout mContentWebView = findViewById(R.id.content_container);
            mAgentWeb = AgentWeb.with(this)
                    .setAgentWebParent(mContentWebView, new RelativeLayout.LayoutParams(-1, -1))
                    .closeIndicator()
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);

            //禁用关闭web页面的缓存
            WebSettings webSettings = mAgentWeb.getWebCreator().getWebView().getSettings();
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error shows the failure container; only unknown-host and SSL-handshake errors also
        // show a toast, and others fail silently.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException){
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        }else if (e instanceof SSLHandshakeException){
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getWebUrl(){
        Log.i(TAG, "getWebUrl: ");
        // A missing registration makes this a no-op, so retry taps do nothing until the user has
        // logged in again.
        if (mMobileRegisterResponse == null){
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // sn combines the uid passed through Util.getUid8, a timestamp, and the MD5 of that same
        // uid8 value; Integer.valueOf throws NumberFormatException if the uid is not numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())))) ;
        String access_token = mMobileRegisterResponse.getAccess_token();

        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("sn", sn);
        stringMap.put("token", access_token);

        mPresenter.onUnsubscribe();
        mPresenter.getWebUrl(stringMap);
    }


    private void initContainer(){
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = (TextView) findViewById(R.id.btn_retry);

        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Exactly one of the three containers is visible after each known state; any other state value
     * leaves visibility unchanged.
     */
    private void updateLayoutState(Constant.NetLoadState netLoadState){
        if (netLoadState == Constant.NetLoadState.Success){
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        }else if (netLoadState == Constant.NetLoadState.Fail){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        }else if (netLoadState == Constant.NetLoadState.Loading){
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * 微信分享
     * @param title
     * @param content
     */
    private void shareWXArtical(int flag, String title, String content) {

        // The flag comes from showShareDialog: option 0 passes 1 and option 1 passes 0; WXShare
        // interprets it.
        wxShare.shareUrl(flag, mContext, mUrl, title, content);
    }

    /**
     * QQ好友分享
     */
    public void qqShare(String title, String content) {
        // Keys follow the QQ share Bundle format with req_type 1 and an empty image URL; the
        // outcome goes to ShareUiListener.
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", mUrl);
        params.putString("imageUrl", "");
        params.putString("appName", UIUtils.getString(R.string.app_name));
        mTencent.shareToQQ(this, params, new ShareUiListener());
    }

    /**
     * QQ空间分享
     *
     * @param shareTitle
     * @param shareContent
     */
    public void qqQzoneShare(String shareTitle, String shareContent) {
        // Unlike the friend share, Qzone uses req_type 0 and an empty image list instead of an
        // image string.
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 0);
        bundle.putString("title", shareTitle);
        bundle.putString("summary", shareContent);
        bundle.putString("targetUrl", mUrl);
        ArrayList<String> list = new ArrayList<String>();
        bundle.putStringArrayList("imageUrl", list);
        mTencent.shareToQzone(this, bundle, new ShareUiListener());
    }

    /**
     * QQ分享回调
     */
    private class ShareUiListener implements IUiListener {
        /**
         * Only onError reacts, with a failure toast; completion, cancel and warnings give no
         * feedback.
         */
        @Override
        public void onComplete(Object response) {}

        @Override
        public void onError(UiError uiError) {
            UIUtils.showToast(R.string.artical_share_artical_address_fail_text);
        }

        @Override
        public void onCancel() {}

        @Override
        public void onWarning(int i) {}
    }

    /**
     * 选择分享方式弹出框
     */
    private void showShareDialog(){

        // The dialog reports a choice index: 0 and 1 are WeChat, 2 is a QQ friend, 3 is Qzone and
        // 4 copies the link; any other index does nothing.
        ShareDialog shareDialog = ShareDialog.newInstance(new ShareDialog.ShareDilaogListener() {
            @Override
            public void onClick(int which) {
                // Replacing null with an empty string keeps the word "null" out of the share
                // title.
                if (mCourseTitle == null){
                    mCourseTitle = "";
                }
                String title = "想知道 " + mCourseTitle + " 在课外拓展中的表现吗，快来查看他的学习报告吧！";
                switch (which){
                    case 0: //微信分享
                    case 1:
                        // Maps option 0 to flag 1 and option 1 to flag 0, so both WeChat choices
                        // share one code path.
                        int flag = which == 0 ? 1 : 0;
                        shareWXArtical(flag, title, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 2://QQ好友
                        qqShare(title, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 3://QQ空间
                        qqQzoneShare(title, "陪伴孩子共同成长，进阶精英父母！");
                        break;
                    case 4:
                        // Copies mUrl as plain text under the label "Label", then confirms with a
                        // toast.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Label", mUrl);
                        cmb.setPrimaryClip(mClipData);
                        UIUtils.showToast(R.string.share_dialog_copylink_success);
                        break;
                    default:;
                }
            }
        });
        // commitNowAllowingStateLoss shows the dialog synchronously and does not throw if the
        // activity state has already been saved.
        this.getSupportFragmentManager().beginTransaction()
                .add(shareDialog, "share_dialog")
                .commitNowAllowingStateLoss();
    }
}
