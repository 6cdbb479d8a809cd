/*
 * A WebView that tells a listener when the page has been scrolled to its bottom. It does this by
 * comparing the bottom edge of the visible area with the scaled content height on each scroll
 * change.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollWebView extends WebView {
    public OnScrollChangeListener listener;
    /**
     * @param oldl 移动前的x坐标
     * @param oldt 移动前的y坐标
     *         注意：View.getHeight()，VIew.getScrollY()是像素单位，getContentHeight()需乘以缩放比例
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //滑动到底部的思路有多种，可以通过判定剩余高度实现
        float webContent = getContentHeight() * getScale();
        float webNowHeight = getHeight() + getScrollY();
        // Fires on every scroll event inside the 50-pixel band, not once. For example, content
        // height 2000 at scale 1.5 gives 3000; a view height of 800 with scrollY 2160 gives 2960,
        // which is 40 away, so onPageEnd fires.
        if (Math.abs(webNowHeight - webContent) < 50){
            if (listener != null) {
                listener.onPageEnd(l, t, oldl, oldt);
            }
        }else{
            getScrollY();
        }
    }
    public void setOnScrollChangeListener(OnScrollChangeListener listener){
        this.listener = listener;
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebView(Context context) {
        super(context);
    }
}
