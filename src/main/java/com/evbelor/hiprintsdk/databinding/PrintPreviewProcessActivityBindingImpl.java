/*
 * Implements the process-activity binding: nine tagged views are mapped into the fields, and the
 * single rvAdapter variable is put on the ViewPager2. mDirtyFlags uses 0x1 for rvAdapter and 0x2
 * for a full invalidate. setRvAdapter stores the adapter, sets 0x1, notifies observers and
 * requests a rebind. executeBindings then takes and clears the flags under the lock and calls
 * viewPager.setAdapter when either bit is set.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewProcessActivityBindingImpl extends PrintPreviewProcessActivityBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 of the bindings array, with the root at 0; the constructor casts each slot
        // to its field's type, for example slot 3 to the Button btnCompare and slot 4 to the View
        // dividerBottom.
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.toolbar, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.viewPager, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.btnCompare, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.dividerBottom, 4);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvReset, 5);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvClip, 6);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvRotate, 7);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvFilter, 8);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvSave, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewProcessActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root LinearLayout and nine views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrintPreviewProcessActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit lies inside the 0x3 mask, so the first pass calls
                // setAdapter even when the adapter is still null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-null object of another type fails the cast.
        if (binding.DataBindingIds.rvAdapter == variableId) {
            setRvAdapter((com.evbelor.familyprint.release.ui.preview.process.PrintPreviewProcessRvAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRvAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.process.PrintPreviewProcessRvAdapter rvAdapter) {
        this.mRvAdapter = rvAdapter;
        synchronized(this) {
            // Marks rvAdapter dirty; the view pager changes only when executeBindings runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(binding.DataBindingIds.rvAdapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear under the lock, so a setRvAdapter call during the pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbelor.familyprint.release.ui.preview.process.PrintPreviewProcessRvAdapter rvAdapter = mRvAdapter;
        // 0x3 covers both bits: flags of 0x1 after setRvAdapter, or 0x2 after invalidateAll, both
        // lead to setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.viewPager.setAdapter(rvAdapter);
        }
    }

    /**
     * Every bit is set at first, so the binding reports pending work before the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
