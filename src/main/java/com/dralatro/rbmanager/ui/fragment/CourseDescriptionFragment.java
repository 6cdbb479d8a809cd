/*
 * Shows a course description as HTML in a WebView with JavaScript enabled. The content arrives in
 * a sticky UpdateCourseDetailListEvent, so an event posted before the subscription is registered
 * in initListener is still delivered once it is. The subscription is removed in onDestroy.
 */
package com.dralatro.rbmanager.ui.fragment;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.base.BaseFragment;
import com.dralatro.rbmanager.base.BasePresenter;
import com.dralatro.rbmanager.mode.event.UpdateCourseDetailListEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDescriptionFragment extends BaseFragment {

    private WebView mWebView;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_course_description;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View rootView) {
        mWebView = rootView.findViewById(R.id.webview);
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void initListener() {
        registerEventBus(this);
    }

    @Override
    protected void loadData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUpdateCourseDetailListEvent(UpdateCourseDetailListEvent event) {
        // The HTML string is loaded directly, with no base URL and no history URL.
        mWebView.loadDataWithBaseURL(null, event.courseDescription, "text/html", "utf-8", null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

}
