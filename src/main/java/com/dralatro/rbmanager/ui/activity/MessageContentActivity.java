/*
 * Shows one message whose title and HTML body come from a FetchMessageResponse.DataBean passed
 * under the key "dataBean". initView restores that bean, from saved state if there is any and
 * otherwise from the launching intent, and sets the title. initData then renders the body in a
 * WebView. onSaveInstanceState writes the bean back under the same key, so a recreated screen
 * shows the same message.
 */
package com.dralatro.rbmanager.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseActivity;
import com.dralatro.rbmanager.mode.response.FetchMessageResponse;
import com.dralatro.rbmanager.presenter.ScorePresenter;

/**
 * <h3>Description</h3> 消息内容界面
 */
public class MessageContentActivity extends BaseActivity implements View.OnClickListener {
    private TextView mBtnReturn;
    private WebView mWebView;
    private FetchMessageResponse.DataBean mDataBean;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same "dataBean" key that initView reads back and that
        // MessageListActivity uses for its intent extra.
        outState.putParcelable("dataBean",mDataBean);
    }

    @Override
    public void initView() {
        // Saved state takes priority over the intent. A recreated screen therefore reuses the bean
        // it saved instead of reading the extra again.
        if(savedInstanceState!=null){
            mDataBean = savedInstanceState.getParcelable("dataBean");
        }else{
            mDataBean = getIntent().getParcelableExtra("dataBean");
        }
        TextView topTitle = findViewById(R.id.top_title);
        // The bean is used without a null check, so the screen must always be started with a
        // "dataBean" extra.
        topTitle.setText(mDataBean.getTitle());
        mBtnReturn = findViewById(R.id.btn_return);

        mWebView = findViewById(R.id.webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void initData() {
       // The body is a raw HTML string, not a URL. It is loaded with no base URL and no history
       // URL and is read as UTF-8.
       mWebView.loadDataWithBaseURL(null,mDataBean.getContent(),"text/html", "utf-8", null);
    }

    @Override
    public void initListener() {
        mBtnReturn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
    }

    @Override
    protected ScorePresenter createPresenter() {
        // The content comes from the passed bean rather than from a request, so no presenter is
        // supplied.
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return true;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_content;
    }
}
