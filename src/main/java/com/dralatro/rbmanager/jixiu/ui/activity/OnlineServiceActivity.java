/*
 * Shows a web page in a WebView under a title passed in, and lets the page pick an image through
 * the system chooser. The URL and title come from the launching Intent or, after recreation, from
 * the bundle written by onSaveInstanceState; initView sets up the WebView and initData loads the
 * URL. When the page asks for a file, the chrome client keeps the page's callback in one of two
 * fields and starts a chooser; onActivityResult matches the request code, passes the picked Uri
 * (or null) to that callback and clears the field, so each request gets one answer.
 */
package com.dralatro.rbmanager.jixiu.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.presenter.ScorePresenter;

public class OnlineServiceActivity extends BaseActivity implements View.OnClickListener {

    private String TAG = "OnlineServiceActivity";

    private TextView mBtnReturn;
    private TextView mBtnShare;
    private WebView mWebView;
    private String mUrl;
    private String mCourseTitle;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones initView reads back, or the page and title are lost when
        // the activity is recreated.
        outState.putString("url", mUrl);
        outState.putString("course_title", mCourseTitle);
    }

    @Override
    protected ScorePresenter createPresenter() {
        // Returning null means this screen has no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // The layout must contain top_title, btn_return, btn_share and webview, all of which
        // initView looks up.
        return R.layout.activity_about_dralatro;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // A saved state takes priority over the Intent, so a recreated activity reloads the same
        // URL even if the Intent has changed.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString("url");
            mCourseTitle = savedInstanceState.getString("course_title");
        } else {
            mUrl = getIntent().getStringExtra("url");
            mCourseTitle = getIntent().getStringExtra("course_title");
        }

        TextView title = findViewById(R.id.top_title);
        title.setText(mCourseTitle);
        mBtnReturn = findViewById(R.id.btn_return);
        mBtnShare = findViewById(R.id.btn_share);
        // INVISIBLE still takes up layout space, so the title stays where it would be if the share
        // button were shown.
        mBtnShare.setVisibility(View.INVISIBLE);

        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        // LOAD_NO_CACHE makes every load go to the network instead of serving cached copies.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebChromeClient(new WebChromeClient() {

            // These openFileChooser overloads have no @Override because they are not part of the
            // public WebChromeClient API; the one- and three-argument forms both lead to the
            // two-argument form.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {

                Log.d(TAG, "3.0 <");
                openFileChooser(uploadMsg, "");
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

                Log.d(TAG, "3.0 ");
                // Holds the single-Uri callback until onActivityResult answers it under
                // FILECHOOSER_NORMAL_REQ_CODE.
                filePathCallbackNormal = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                // The chooser is limited to images whatever acceptType the page asked for.
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_NORMAL_REQ_CODE);

            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

                Log.d(TAG, "4.1 ");
                openFileChooser(uploadMsg, acceptType);
            }

            @Override
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    FileChooserParams fileChooserParams) {

                Log.d(TAG, "5.0 ");
                // An earlier callback that was never answered is completed with null before being
                // replaced, so the WebView is not left waiting on it.
                if (filePathCallbackLollipop != null) {

                    filePathCallbackLollipop.onReceiveValue(null);
                    filePathCallbackLollipop = null;
                }
                filePathCallbackLollipop = filePathCallback;

                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(i, "File Chooser"),
                        FILECHOOSER_LOLLIPOP_REQ_CODE);

                // Returning true tells the WebView that this activity will call filePathCallback
                // later.
                return true;
            }
        });
        // The test is strictly greater than LOLLIPOP, so mixed content is blocked only from API 22
        // on.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    /**
     * Pending callbacks: at most one of each kind is held, and each is set to null once answered.
     */
    private ValueCallback<Uri> filePathCallbackNormal;
    private ValueCallback<Uri[]> filePathCallbackLollipop;
    /**
     * Request codes that onActivityResult uses to route the result back to the matching callback.
     */
    private final static int FILECHOOSER_NORMAL_REQ_CODE = 1;
    private final static int FILECHOOSER_LOLLIPOP_REQ_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri result;
        if (requestCode == FILECHOOSER_NORMAL_REQ_CODE) {
            if (filePathCallbackNormal == null) return;
            // A cancelled pick or a missing Intent gives null, which tells the page that no file
            // was chosen.
            result = (intent == null || resultCode != Activity.RESULT_OK) ? null : intent.getData();
            filePathCallbackNormal.onReceiveValue(result);
            filePathCallbackNormal = null;
        } else if (requestCode == FILECHOOSER_LOLLIPOP_REQ_CODE) {
            if (filePathCallbackLollipop == null) return;
            // parseResult turns the result code and Intent into a Uri array, or null when nothing
            // was picked.
            filePathCallbackLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            filePathCallbackLollipop = null;
        }
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    public void initData() {
        mWebView.loadUrl(mUrl);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only btn_return gets this listener, in initListener.
        switch (view.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
