/*
 * Concrete binding for the clip activity layout. A static table gives each of five view ids a
 * slot, the public constructor has the library walk the root into a six-slot array, and the
 * private constructor casts each slot into the field it feeds. A dirty-flag word guarded by the
 * instance lock records whether a rebind is pending; this binding holds no variables, so a rebind
 * only resets that word.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewClipActivityBindingImpl extends PrintPreviewClipActivityBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the mapped views take slots 1 to 5; the view with id e
        // lands in slot 1 and is later passed as the Toolbar argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.e, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.d, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.c, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.g, 4);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.b, 5);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewClipActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PrintPreviewClipActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (me.pqpo.smartcropperlib.view.CropImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root so setRootTag can store this binding there, which is
        // how a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library for a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variable is accepted: every id ends in false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so an invalidateAll from another thread
        // cannot slip in between and be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll narrows the value to 0x1; either way
     * hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
