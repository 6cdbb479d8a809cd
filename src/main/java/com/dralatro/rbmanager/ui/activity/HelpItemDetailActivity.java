/*
 * Shows one help entry: the question as text and its HTML answer in a WebView, with controls to go
 * back or open feedback. The entry arrives as the "dataBean" Parcelable extra and is saved under
 * the same key, so a recreated screen restores it from saved state instead of the intent.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.HelpHotListResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;
import com.dralatro.rbmanager.util.Util;

public class HelpItemDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBtnReturn;
    private TextView mQuestion;
    private WebView mWebView;
    private RelativeLayout mFeedbackLayout;

    private HelpHotListResponse.DataBean mDataBean;

    @Override
    protected ScorePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_help_item_detail;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that recreating the screen brings back the same entry.
        outState.putParcelable("dataBean", mDataBean);
    }

    @Override
    public void initView() {
        // Saved state takes priority over the intent extra; initData then needs mDataBean to be
        // non-null.
        if (savedInstanceState != null) {
            mDataBean = savedInstanceState.getParcelable("dataBean");
        } else {
            mDataBean = getIntent().getParcelableExtra("dataBean");
        }
        mBtnReturn = (TextView) findViewById(R.id.btn_return);
        mQuestion = (TextView) findViewById(R.id.question);
        mWebView = (WebView) findViewById(R.id.webview);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        mFeedbackLayout = (RelativeLayout) findViewById(R.id.feedback_layout);
    }

    @Override
    public void initData() {
        mQuestion.setText(mDataBean.getQuestion());
        // Loads the answer string itself as UTF-8 HTML with no base URL, rather than loading a
        // page by address.
        mWebView.loadDataWithBaseURL(null, mDataBean.getAnswer(), "text/html", "utf-8", null);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
        mFeedbackLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_return:
                finish();
                break;
            // The whole feedback row is the click target and opens the same feedback screen as the
            // list's feedback button.
            case R.id.feedback_layout:
                Util.enterFeedbackActivity(mContext);
                break;
        }
    }
}
