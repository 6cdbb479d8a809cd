/*
 * A LinearLayout that tells CalendarLayout whether its content is at the top, looking one level
 * down. Its single child must be a FrameLayout whose first child is a RecyclerView, and a scroll
 * offset of zero on that list counts as the top.
 */
package com.dralatro.rbmanager.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarLayout;

public class MyLinearLayout extends LinearLayout implements CalendarLayout.CalendarScrollView {

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private FrameLayout fl;
    private RecyclerView rv;

    @Override
    public boolean isScrollToTop() {
        // On the first call this branch needs exactly one child, and that child must be a
        // FrameLayout. Once fl is set, child 0 is read again on every later call.
        if (fl != null || getChildCount() == 1 && getChildAt(0) instanceof FrameLayout) {
            fl = (FrameLayout) getChildAt(0);
            if (rv == null && fl.getChildCount() > 0 && fl.getChildAt(0) instanceof RecyclerView) {
                rv = (RecyclerView) fl.getChildAt(0);
            }

            // Returns false when no RecyclerView was found or when the list is scrolled down.
            return rv != null && rv.computeVerticalScrollOffset() == 0;
        }

        return false;
    }
}
