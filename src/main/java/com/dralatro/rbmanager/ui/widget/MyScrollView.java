/*
 * A ScrollView that makes its vertical scroll offset public and reports that it can never scroll
 * horizontally, in either direction.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Public wrapper around View's protected computeVerticalScrollOffset. It returns how far the
     * content is scrolled from the top, in pixels.
     */
    public int getVerticalScrollOffset() {
        return computeVerticalScrollOffset();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        //是否禁止横向滚动
        return false;
    }

}
