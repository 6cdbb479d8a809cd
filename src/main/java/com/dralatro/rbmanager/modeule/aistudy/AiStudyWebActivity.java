/*
 * Shows one section's AI report in a WebView, titled with the section name. initView takes uid,
 * section name and section id from the saved state when there is one, else from the intent extras,
 * and loads the report URL built from them. onSaveInstanceState stores the same three values, so a
 * recreated activity rebuilds the same URL. The return button steps back through page history
 * before closing, and no presenter is used.
 */
package com.dralatro.rbmanager.modeule.aistudy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.util.LogCat;

public class AiStudyWebActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AiStudyWebActivity";

    private WebView mWebView;
    private TextView titleTv;

    private String uid;
    private String sec_name;
    private long section_id;

    private final static String webBase = "https://api-super.example/statics/ai_report/#/";

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_ai_study_web;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("uid", uid);
        outState.putString("sec_name", sec_name);
        outState.putLong("section_id", section_id);

    }

    @Override
    public void initView() {
        super.initView();

        if (savedInstanceState != null) {
            uid = savedInstanceState.getString("uid");
            sec_name = savedInstanceState.getString("sec_name");
            section_id = savedInstanceState.getLong("section_id");
        } else {
            uid = getIntent().getStringExtra("uid");
            sec_name = getIntent().getStringExtra("sec_name");
            // A missing extra gives section id 0.
            section_id = getIntent().getLongExtra("section_id", 0);
        }

        mWebView = findViewById(R.id.webview);
        titleTv = findViewById(R.id.top_title);

        // Only logs page titles; the title bar keeps showing the section name.
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogCat.debug(TAG, "title = " + title);
            }
        };

        titleTv.setText(sec_name);

        // The query follows the "#/" fragment, e.g. "...#/?uid=5&section_id=12", so only page
        // script can read it.
        String url = webBase + "?uid=" + uid + "&section_id=" + section_id;

        LogCat.debug(TAG, "url = " + url);


        WebSettings webSettings = mWebView.getSettings();
        // Enabled before loadUrl so that script runs from the first page load.
        webSettings.setJavaScriptEnabled(true);

        mWebView.setWebChromeClient(mWebChromeClient);

        mWebView.loadUrl(url);

    }

    @Override
    public void initData() {
        super.initData();


    }

    @Override
    public void initListener() {
        super.initListener();

        findViewById(R.id.btn_return).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:

                // Back first steps through pages visited inside the WebView; the activity closes
                // only when no history is left.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }

                break;
            default:

                break;
        }

    }

}
