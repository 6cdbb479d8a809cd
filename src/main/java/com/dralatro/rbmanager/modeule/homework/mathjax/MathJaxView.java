package com.dralatro.rbmanager.modeule.homework.mathjax;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Shows an answer page (HTML with formulas) in a WebView. The page may call back through MathJaxJavaScriptBridge
 * (rendered, collect, detail and lock taps); the answer pages here offer none of those actions.
 */
public class MathJaxView extends WebView {

    public MathJaxView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MathJaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new MathJaxJavaScriptBridge(this), "Bridge");
    }

    /** Shows html; wrap puts it in a page of its own when it is a fragment. */
    public void setInputText(String html, boolean wrap) {
        String page = html == null ? "" : html;
        if (wrap && !page.contains("<html")) {
            page = "<html><head><meta charset='utf-8'></head><body>" + page + "</body></html>";
        }
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    void rendered() {
    }

    void changeCollectState(int id) {
    }

    void onExerciseDetailClick(int qId) {
    }

    void onVideoDetailClick(int qId) {
    }

    void onLockStateChanged(int lock) {
    }
}
