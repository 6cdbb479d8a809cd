/*
 * Shows each adapter item as a child view and reports clicks by index. changed() reuses existing
 * children as convert views, trims surplus ones, stamps each child with its index as its id, and
 * marks the item the PageNavigationAdapter reports as selected.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dralatro.rbmanager.modeule.homework.adapter.PageNavigationAdapter;

public class PageNavigationView extends LinearListGroup implements View.OnClickListener {

    NavigationClickListener listener;
    private LayoutTransition mTransition;

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnNavigationClickListener(NavigationClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onInvalidate() {
        if (getChildCount() != getAdapter().getCount()) {
            // Invalidation is only accepted while the child count still matches the adapter;
            // otherwise an IllegalAccessError is thrown.
            throw new IllegalAccessError("data changed");
        }
        invalidate();
    }

    @Override
    public void changed() {

        final int childCount = getChildCount();
        final int adapterCount = getAdapter().getCount();
        // With any other adapter type, item 0 is marked as selected.
        final int selected = getAdapter() instanceof PageNavigationAdapter?((PageNavigationAdapter) getAdapter()).getSelect():0;
        if (childCount > adapterCount) {
            // Surplus children are removed from the end: with 7 children and 5 items, indices 5
            // and 6 are removed.
            removeViews(adapterCount, childCount - adapterCount);
        }

        for (int i = 0 ; i < adapterCount; i++ ) {
            View oldView = getChildAt(i);
            View view = getAdapter().getView(i, oldView, this);
            // The id is the index, and onClick passes it on as the position.
            view.setId(i);
            if (selected == i ){
                view.setSelected(true);
            }else{
                view.setSelected(false);
             }
            if (oldView == null) {
                addView(view);
                // Only newly added views get the click listener; reused children keep the one they
                // were given when added.
                view.setOnClickListener(this);
            }
        }


    }
    private void resetTransition() {
        setLayoutTransition(mTransition = new LayoutTransition());
    }


    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onNavigationClick(v.getId());
        }
    }

    public interface NavigationClickListener {
        void onNavigationClick(int position);
    }


    public void updateSelected(int selected){
        final int childCount = getChildCount();

        for (int i = 0 ; i < childCount; i++ ) {
            View oldView = getChildAt(i);
            // Gets each child by passing it back to the adapter as the convert view, then marks
            // only the matching index as selected.
            View view = getAdapter().getView(i, oldView, this);

            if (selected == i ){
                view.setSelected(true);
            }else{
                view.setSelected(false);
            }

        }

    }

}
