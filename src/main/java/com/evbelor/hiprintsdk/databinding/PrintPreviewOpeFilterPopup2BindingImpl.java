/*
 * Connects a popup layout, whose root is a LinearLayout, to its list, depth-area and seek-bar
 * views, and feeds one variable, the filter list adapter, into the list view. The constructor
 * finds views by id and places them in a four-slot array. It hands slots 1 to 3 to the parent,
 * keeps slot 0 as the root, and then marks everything dirty so the first rebind applies the
 * adapter. setVariable and setRvAdapter store the adapter, set bit 0x1 and ask for a rebind.
 * executeBindings takes and clears the flags under the lock, then sets the adapter when bit 0x1 or
 * 0x2 is set.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewOpeFilterPopup2BindingImpl extends PrintPreviewOpeFilterPopup2Binding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its slot in the array that mapBindings fills. Slot 0 is the root, which
        // is why the constructor asks for four slots: the root plus these three ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.rvList, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.clDepthArea, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.sbProgress, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewOpeFilterPopup2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PrintPreviewOpeFilterPopup2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Plain assignment drops a pending 0x1 without
                // losing anything, because executeBindings tests the mask 0x3, so either bit
                // reapplies the adapter.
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
        // Accepts only the adapter id and returns true for it. Any other id changes nothing and
        // returns false. A value of the wrong type under the adapter id fails at the cast with
        // ClassCastException.
        if (binding.DataBindingIds.rvAdapter == variableId) {
            setRvAdapter((com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRvAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter rvAdapter) {
        this.mRvAdapter = rvAdapter;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter rvAdapter = mRvAdapter;
        // After setRvAdapter the flags are 0x1, and 0x1 & 0x3 is 1, so the adapter is applied.
        // After invalidateAll they are 0x2, which also passes. A second pass with no change sees 0
        // and skips. A null adapter is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvList.setAdapter(rvAdapter);
        }
    }

    /**
     * Starts as all ones so hasPendingBindings is true from construction. The constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
