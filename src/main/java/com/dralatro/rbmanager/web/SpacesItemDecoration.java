/*
 * Adds one fixed pixel gap on each chosen side of every item in a RecyclerView.
 */
package com.dralatro.rbmanager.web;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private boolean left;
    private boolean right;
    private boolean top;
    private boolean bottom;

    /**
     * Gap in pixels; callers convert from dp, as the share dialog does.
     */
    private int space;

    public SpacesItemDecoration(int space, boolean left, boolean right, boolean top, boolean bottom) {
        this.space = space;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Sides whose flag is false are left untouched, so a decoration changes only the sides it
        // was built for.
        if (left) {
            outRect.left = space;
        }
        if (right) {
            outRect.right = space;
        }
        if (top) {
            outRect.top = space;
        }
        if (bottom) {
            outRect.bottom = space;
        }
    }
}
