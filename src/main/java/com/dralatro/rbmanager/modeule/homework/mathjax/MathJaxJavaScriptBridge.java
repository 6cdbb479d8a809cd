/*
 * Exposes page events to a WebView's JavaScript and forwards each one to the owning MathJaxView
 * with its integer argument unchanged. The events are render finished, collect toggle, exercise or
 * video detail click, and lock state change. WebView calls these methods on its own background
 * thread, not the UI thread.
 */
package com.dralatro.rbmanager.modeule.homework.mathjax;

import android.webkit.JavascriptInterface;

import com.dralatro.rbmanager.util.LogCat;

class MathJaxJavaScriptBridge {
    MathJaxView mOwner;

    public MathJaxJavaScriptBridge(MathJaxView owner) {
        mOwner = owner;
    }

    @JavascriptInterface
    public void rendered() {
        LogCat.debug("MathJaxJavaScriptBridge", "rendered");
        mOwner.rendered();
    }

    @JavascriptInterface
    public void changeCollectState(int id) {
        mOwner.changeCollectState(id);
    }
    @JavascriptInterface
    public void onExerciseDetailClick(int qId) {
        mOwner.onExerciseDetailClick(qId);
    }

    @JavascriptInterface
    public void onVideoDetailClick(int qId) {
        mOwner.onVideoDetailClick(qId);
    }

    @JavascriptInterface
    public void onLockStateChanged(int lock) {
        mOwner.onLockStateChanged(lock);
    }
}
