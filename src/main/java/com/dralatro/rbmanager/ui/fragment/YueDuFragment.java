/*
 * Shows a web report page for a share id inside a WebView, with loading, failure and content
 * containers of which one is visible at a time. initData reads the stored registration, and
 * initListener starts the URL request through WebUrlPresenter. The presenter answers through
 * onGetWebUrlSuccess or onError, which switch the containers and, on success, load the returned
 * report address with the share id appended. When the registration is missing, the host activity
 * is asked to log in again and no request is sent.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.mode.response.WebUrlResponse;
import com.dralatro.rbmanager.presenter.WebUrlPresenter;
import com.dralatro.rbmanager.presenter.view.IWebUrlView;
import com.dralatro.rbmanager.util.LogCat;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

public class YueDuFragment extends BaseFragment<WebUrlPresenter> implements IWebUrlView {

    private static final String TAG = "YueDuFragment";

    private View mLoadingView;
    private View mFailView;
    private View mContentView;

    private WebView mWebView;
    /**
     * Stored registration holding the uid and access token that sign each request; while it is
     * null, getWebUrl sends nothing.
     */
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Share id appended to the report address, set by the constructor or read from the uid
     * argument.
     */
    private String mUid;
    private String mUrl;

    /**
     * This constructor sets mUid; newInstance passes it in the arguments, which onCreate reads.
     */
    public YueDuFragment(String uid) {
        mUid = uid;
    }

    public YueDuFragment() {}

    public static YueDuFragment newInstance(String uid, String useName) {
        YueDuFragment fragment = new YueDuFragment();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The current mUid is the default, so a value passed to the constructor survives when
            // the arguments carry no uid key.
            mUid = args.getString("uid", mUid);
        }
    }

    @Override
    protected WebUrlPresenter createPresenter() {
        return new WebUrlPresenter(this);
    }

    @Override
    public void initView(final View view) {
        super.initView(view);
        initContainer(view);

        mWebView = (WebView)view.findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);// 设置支持JS
        mWebView.getSettings().setSupportMultipleWindows(false);// 设置是否支持多窗口,如果支持，那么JS中调用window.open方法就会执行onCreateWindow方法
        mWebView.getSettings().setSupportZoom(true);// 设置是否支持缩放操作
        mWebView.getSettings().setBuiltInZoomControls(false);// 设置是否使用内置的缩放机制
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");// 设置网页的默认编码
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置缓存模式
        mWebView.setWebChromeClient(new WebChromeClient());

        // setMixedContentMode exists from API 21; on levels above 21 this stops the page loading
        // plain http content into an https page.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
    }

    private void initContainer(final View view) {
        mContentView = view.findViewById(R.id.content_container);
        mLoadingView = view.findViewById(R.id.loading_container);
        mFailView = view.findViewById(R.id.fail_container);
    }

    /**
     * Exactly one of the three containers is shown for Success, Fail or Loading; any other state
     * leaves their visibility as it was.
     */
    private void updateLayoutState(Constant.NetLoadState type) {
        if (type == Constant.NetLoadState.Success) {
            mContentView.setVisibility(View.VISIBLE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.GONE);
        } else if (type == Constant.NetLoadState.Fail) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
            mFailView.setVisibility(View.VISIBLE);
        } else if (type == Constant.NetLoadState.Loading) {
            mContentView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            mFailView.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty: the request starts from initListener instead.
     */
    @Override
    protected void loadData(){

    }

    @Override
    public void initData() {
        super.initData();
        // getWebUrl, called from initListener, sends nothing while this field is null, so the
        // request depends on this lookup finding a registration.
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        if (mMobileRegisterResponse == null) {
            // Without a registration the host activity is asked to log in again and the rest of
            // setup in this method is skipped.
            mActivity.relogin();
            return;
        }

    }

    @Override
    public void initListener() {
        super.initListener();

        getWebUrl();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_yue_du;
    }

    @Override
    public void onGetWebUrlSuccess(WebUrlResponse webUrlResponse) {
        // A nonzero errno is a server-side failure: 8002 sends the user to log in again and leaves
        // the containers as they are, while any other code shows the fail container and the server
        // message.
        if (webUrlResponse.getErrno() != 0) {
            if (webUrlResponse.getErrno() == 8002) {
                mActivity.relogin();
            } else {
                updateLayoutState(Constant.NetLoadState.Fail);
                UIUtils.showToast(webUrlResponse.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            // The share id is joined as a query parameter, so a report address R and uid 42 give
            // R?share_id=42; a null mUid is appended as the text null.
            mUrl = webUrlResponse.getData().getRbread_report() + "?share_id=" + mUid;
            LogCat.debug(TAG, "mUrl = " + mUrl);
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error shows the fail container; only an unknown host or an SSL handshake failure
        // also gets a toast.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (e instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (e instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    private void getWebUrl() {
        if (mMobileRegisterResponse == null) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // The uid string is parsed with Integer.valueOf, which throws NumberFormatException if it
        // is not a decimal int; its getUid8 form is used directly and through MD5 to build the sn
        // signature with the current timestamp.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(), MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String access_token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("token", access_token);

        mPresenter.onUnsubscribe();
        // The answer comes back to this fragment through onGetWebUrlSuccess or onError.
        mPresenter.getWebUrl(map);
    }

}
