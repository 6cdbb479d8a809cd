/*
 * Shows the detail page for one tagged activity. It takes the tag id and title from the saved
 * state or the launching intent, asks the presenter for the detail, and renders the returned HTML
 * in a WebView. The presenter answers through onGetActivityDetailSuccess or onError, and these
 * switch between the content, loading and fail containers. The bottom action bar appears only for
 * active entries. Its label follows the status, including status changes posted on the event bus
 * while the page is open.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.constants.Constant;
import com.dralatro.rbmanager.mode.event.UpdateActiveStatusEvent;
import com.dralatro.rbmanager.mode.response.ActivityDetailResponse;
import com.dralatro.rbmanager.mode.response.MobileRegisterResponse;
import com.dralatro.rbmanager.presenter.ActivityDetailPresenter;
import com.dralatro.rbmanager.presenter.view.IActivityDetailView;
import com.dralatro.rbmanager.util.MD5Util;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLHandshakeException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BannerContentActivity extends BaseActivity<ActivityDetailPresenter> implements IActivityDetailView, View.OnClickListener {

    private TextView mBtnReturn;
    private TextView mBtnAction;
    private WebView mWebView;
    private LinearLayout mBottomBar;

    private View mContentView;
    private View mLoadingView;
    private View mFailView;
    private MobileRegisterResponse mMobileRegisterResponse;

    /**
     * Holds the last successful detail and stays null until one arrives; the event handler checks
     * for null before updating its status in place.
     */
    private ActivityDetailResponse mActivityDetailResponse;

    /**
     * Holds -1 when neither the saved state nor the intent carried a tag id.
     */
    private int mTagId;
    private String mTagTitle;


    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_banner_content;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity requests the same tag and shows the same title.
        outState.putInt("tag_id", mTagId);
        outState.putString("tag_title", mTagTitle);
    }

    @Override
    protected ActivityDetailPresenter createPresenter() {
        return new ActivityDetailPresenter(this);
    }

    @Override
    public void initView() {
        // Restored values take precedence over intent extras; the title falls back to an empty
        // string only when restoring, while the intent path may leave it null.
        if (null != savedInstanceState) {
            mTagId = savedInstanceState.getInt("tag_id", -1);
            mTagTitle = savedInstanceState.getString("tag_title", "");
        } else {
            mTagId = getIntent().getIntExtra("tag_id", -1);
            mTagTitle = getIntent().getStringExtra("tag_title");
        }
        initContainer();

        TextView text = findViewById(R.id.top_title);
        text.setText(mTagTitle);
        setTextMarquee(text);

        mBtnReturn = findViewById(R.id.btn_return);
        mBtnAction = findViewById(R.id.btn_action);

        mWebView = findViewById(R.id.webview);
        // JavaScript is enabled so that scripts inside the returned HTML content can run, and the
        // zoom settings allow pinch and built-in zoom controls.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        mBottomBar = findViewById(R.id.bottom_bar);
    }

    @Override
    public void initData() {
        mMobileRegisterResponse = Util.getMobileRegisterResponse();
        // Without stored registration data the request cannot be signed, so the user is sent to
        // log in again, and getActivityDetail returns early while the field stays null.
        if (mMobileRegisterResponse == null) {
            relogin();
        }
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mBtnAction.setOnClickListener(this);
        // Registering here lets onUpdateActiveStatusEvent receive status changes; onDestroy
        // unregisters it.
        registerEventBus(this);
        getActivityDetail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The retry button sits in the fail container and re-runs the same request with the
            // same tag id.
            case R.id.btn_retry:
                getActivityDetail();
                break;
            case R.id.btn_return:
                finish();
                break;
            case R.id.btn_action:
                // Passes the tag id and the title from the loaded detail to the join screen.
                Util.enterJoinActivityActivity(mContext, mTagId,
                        mActivityDetailResponse.getData().getTitle());
                break;
        }
    }

    @Override
    public void onGetActivityDetailSuccess(ActivityDetailResponse response) {
        // A nonzero errno counts as a failure even though the call completed; 8002 leads to a
        // relogin, and any other code shows the server message as a toast.
        if (response.getErrno() != 0) {
            updateLayoutState(Constant.NetLoadState.Fail);
            if (response.getErrno() == 8002) {
                relogin();
            } else {
                UIUtils.showToast(response.getErrmsg());
            }
        } else {
            updateLayoutState(Constant.NetLoadState.Success);
            mActivityDetailResponse = response;
            // The HTML string is loaded directly with utf-8 encoding, with no base URL or history
            // URL.
            mWebView.loadDataWithBaseURL(null, response.getData().getContent(),
                    "text/html", "utf-8", null);
            Log.d("peku", response.getData().getContent());
            if (response.getData().isActive()) {
                mBottomBar.setVisibility(View.VISIBLE);
                setBtnActionText(response.getStatus());
            } else {
                mBottomBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Every throwable switches to the fail view, but only unknown-host and SSL handshake
        // errors also show a toast; any other error fails without a message.
        updateLayoutState(Constant.NetLoadState.Fail);
        if (throwable instanceof UnknownHostException) {
            UIUtils.showToast(UIUtils.getString(R.string.tip_no_net));
        } else if (throwable instanceof SSLHandshakeException) {
            UIUtils.showToast(R.string.ssl_handshake_exception_tip_text);
        }
    }

    /**
     * Runs on the main thread because it changes the button text, and it does nothing until a
     * detail has loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateActiveStatusEvent(UpdateActiveStatusEvent event) {
        if (mActivityDetailResponse != null) {
            mActivityDetailResponse.setStatus(event.getStatus());
            setBtnActionText(mActivityDetailResponse.getStatus());
        }
    }

    private void initContainer() {
        mContentView = findViewById(R.id.content_container);
        mLoadingView = findViewById(R.id.loading_container);
        mFailView = findViewById(R.id.fail_container);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * Each known state leaves exactly one of the three containers visible; any other state value
     * leaves visibility unchanged.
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

    private void setBtnActionText(int status) {
        String text;
        // A status of -1 selects the default join text; any other value, such as 0 or 1, selects
        // the joined text.
        if (status == -1) {
            text = UIUtils.getString(R.string.banner_content_btn_action_text);
        } else {
            text = UIUtils.getString(R.string.banner_content_btn_action_joined_text);
        }
        mBtnAction.setText(text);
    }

    private TextView mBtnRetry;

    private void getActivityDetail() {
        if (null == mMobileRegisterResponse) {
            return;
        }
        updateLayoutState(Constant.NetLoadState.Loading);
        // The sn is built from the uid in its getUid8 form, the current timestamp and the MD5 of
        // that same uid string; Integer.valueOf throws NumberFormatException when the uid is not
        // numeric.
        String sn = Util.getSn(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid())), Util.getTimestamp(),
                MD5Util.getMd5(Util.getUid8(Integer.valueOf(mMobileRegisterResponse.getUid()))));
        String token = mMobileRegisterResponse.getAccess_token();
        Map<String, Object> params = new HashMap<>();
        params.put("sn", sn);
        params.put("token", token);
        // The tag id is sent as an Integer, so -1 is sent when no id was supplied.
        params.put("tag_id", mTagId);
        mPresenter.getActivityDetail(params);
    }

    /**
     * The marquee scrolls only while the view is single-line and selected; a repeat limit of -1
     * makes it scroll indefinitely.
     */
    public static void setTextMarquee(TextView textView) {
        if (textView != null) {
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            textView.setSingleLine(true);
            textView.setMarqueeRepeatLimit(-1);
            textView.setSelected(true);
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
        }
    }
}
