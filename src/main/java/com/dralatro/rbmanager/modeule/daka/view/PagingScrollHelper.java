/*
 * Attaches a PagerSnapHelper so flings settle on one item. Each time scrolling goes idle, it finds
 * the snapped view's adapter position and calls the listener only when that position differs from
 * the last page reported. The listener can be set before or after setup, because it is read at
 * each idle event.
 */
package com.dralatro.rbmanager.modeule.daka.view;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView scroll one page at a time and reports the page it settles on.
 */
public class PagingScrollHelper {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private onPageChangeListener mListener;
    /**
     * mPage starts at 0, so settling on the first item fires no callback; only a move to another
     * page, say from 0 to 2, reports 2.
     */
    private int mPage;

    public void setUpRecycleView(final RecyclerView recyclerView) {
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only the idle state is handled, so the drag and settling states in between never
                // report a page.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) return;
                View snapped = mSnapHelper.findSnapView(rv.getLayoutManager());
                // NO_POSITION stands for "no snapped view"; the check below skips that case and
                // keeps mPage as it was.
                int page = snapped == null ? RecyclerView.NO_POSITION : rv.getLayoutManager().getPosition(snapped);
                if (page != RecyclerView.NO_POSITION && page != mPage) {
                    mPage = page;
                    if (mListener != null) mListener.onPageChange(page);
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
