/*
 * Shows the app label and installed version in a web view as a small HTML page. The screen has no
 * presenter, so createPresenter returns null.
 */
package com.dralatro.rbmanager.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.util.UIUtils;
import com.dralatro.rbmanager.util.Util;

/**
 * About the app: its name and installed version.
 */
public class AboutDralatroActivity extends BaseActivity<BasePresenter> {

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_dralatro;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.top_title)).setText(R.string.about_top_title_text);
        findViewById(R.id.btn_share).setVisibility(View.GONE);
        // The version name fills the version_app_version_name format string. It is then wrapped
        // with the label from the application's labelRes, as an h3 heading and a paragraph, and
        // loaded with no base URL.
        String version = String.format(getString(R.string.version_app_version_name), Util.getVersionName(UIUtils.getContext()));
        ((WebView) findViewById(R.id.webview)).loadDataWithBaseURL(null,
                "<h3>" + getString(getApplicationInfo().labelRes) + "</h3><p>" + version + "</p>", "text/html", "utf-8", null);
    }
}
