/*
 * Lets the calendar layout ask whether its scrolling content is at the top. The first child is
 * cached on the first query if it is a MyScrollView, and the answer is true only when that view's
 * vertical scroll offset is 0.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;

public class ScrollViewFrameLayout extends FrameLayout implements CalendarLayout.CalendarScrollView {

    private RecyclerView recyclerView;
    private MyScrollView scrollView;

    public ScrollViewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isScrollToTop() {
        // Until a MyScrollView is found as the first child, the lookup repeats on each call and
        // the result is false.
        if(scrollView==null){
            if(getChildCount()>0&&(getChildAt(0) instanceof MyScrollView))
                scrollView=(MyScrollView) getChildAt(0);
        }
        return scrollView != null && scrollView.getVerticalScrollOffset() == 0;    }
}
