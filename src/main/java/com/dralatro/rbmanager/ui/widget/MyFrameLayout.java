/*
 * A FrameLayout that tells the calendar library's CalendarLayout whether its content is scrolled
 * to the top. It does so by checking whether the vertical scroll offset of its first child, a
 * RecyclerView, is zero.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;

public class MyFrameLayout extends FrameLayout implements CalendarLayout.CalendarScrollView {
    public MyFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RecyclerView rv;


    @Override
    public boolean isScrollToTop() {
        // The RecyclerView is cached after it is first found. If the first child is not a
        // RecyclerView, the method keeps returning false.
        if (rv == null && getChildCount() > 0 && getChildAt(0) instanceof RecyclerView) {
            rv = (RecyclerView) getChildAt(0);
        }
        if(rv!=null && rv.computeVerticalScrollOffset()==0){
            return true;
        }else
            return false;
    }
}
