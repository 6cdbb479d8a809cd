/*
 * Keeps a LinearLayout subclass in step with a BaseAdapter. An inner DataSetObserver passes the
 * adapter's change and invalidate callbacks to the abstract changed() and onInvalidate() hooks,
 * which subclasses implement to build or redraw their children. The observer is registered in
 * setAdapter and on attach. It is removed on detach or when the adapter is replaced, so this view
 * has at most one observer on an adapter at a time.
 */
package com.dralatro.rbmanager.modeule.homework.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public abstract class LinearListGroup extends LinearLayout {

    private String TAG = LinearListGroup.class.getSimpleName();
    private boolean DEBUG = true;
    private BaseAdapter mAdapter;
    /**
     * Null whenever no observer is registered; the null checks in setAdapter and in the attach and
     * detach callbacks rely on that.
     */
    private DataSetObserver mDataSetObserver;

    public abstract void onInvalidate();

    public abstract void changed();

    public LinearListGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mDataSetObserver = null;
        }
        mAdapter = adapter;
        if (mAdapter != null && mDataSetObserver == null) {
            mDataSetObserver = new LinearDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
        if (mAdapter != null) {
            // Fires changed() at once through the new observer, so children are built without
            // waiting for the first data change.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers again after a detach; while the view is off the window, the hooks get no
        // callbacks.
        if (mAdapter != null && mDataSetObserver == null) {
            mDataSetObserver = new LinearDataSetObserver();
            mAdapter.registerDataSetObserver(mDataSetObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mDataSetObserver = null;
        }
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    class LinearDataSetObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            if (mAdapter != null) {
                changed();
            }
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            if (mAdapter != null) {
                onInvalidate();
            }
        }
    }
}
