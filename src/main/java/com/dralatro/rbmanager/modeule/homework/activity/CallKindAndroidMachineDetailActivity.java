/*
 * Displays one hint as HTML in a WebView, taking the markup from the "content" extra set by the
 * list screen, and closes when the return button is pressed.
 */
package com.dralatro.rbmanager.modeule.homework.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dralatro.rbmanager.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

//提示语详情
public class CallKindAndroidMachineDetailActivity extends RxAppCompatActivity implements View.OnClickListener {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_kind_android_machine_detail_layout);
        initView();
    }

    private void initView() {
        findViewById(R.id.btn_return).setOnClickListener(this);
        webView = findViewById(R.id.webview);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // The mixed-content setting is applied only on API levels above 21, that is, level 22 and
        // up.
        if (Build.VERSION.SDK_INT > 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The page source is the extra's string, loaded as text/html in UTF-8, instead of being
        // fetched from a URL.
        webView.loadDataWithBaseURL("", getIntent().getStringExtra("content"), "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
        }
    }
}
