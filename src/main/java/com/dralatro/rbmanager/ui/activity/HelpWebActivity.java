/*
 * A static help page: an HTML string resource loaded into a web view. There is no presenter, and
 * the return button closes the screen.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;

/**
 * The help page of the homework screen's focus mode (opened from its help button).
 */
public class HelpWebActivity extends BaseActivity<BasePresenter> {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_help_web;
    }

    @Override
    public void initView() {
        // The base initView runs first, before this screen sets its title and content.
        super.initView();
        ((TextView) findViewById(R.id.top_title)).setText(R.string.help_web_title);
        WebView webView = findViewById(R.id.webview);
        // The page is the help_web_focus_mode string, loaded as UTF-8 HTML with a null base URL,
        // so all of its text lives in that resource.
        webView.loadDataWithBaseURL(null, getString(R.string.help_web_focus_mode), "text/html", "utf-8", null);
        findViewById(R.id.btn_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
