/*
 * Concrete binding for the preview item layout. The public constructor lets the library walk the
 * root into a nine-slot array using a static id-to-slot table, and the private constructor casts
 * each slot into its field. Here the root FrameLayout in slot 0 is itself a public field, so no
 * separate private root field is kept. A dirty-flag word guarded by the instance lock marks a
 * pending rebind, which only resets the word since there are no variables.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewItemBindingImpl extends PrintPreviewItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The eight ids take slots 1 to 8; for example ivEdit maps to slot 5 and is passed as the
        // third constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.shadowLayout, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.clContainer, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivPreview, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivLoading, 4);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivEdit, 5);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvErrorMsg, 6);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.llPosition, 7);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.textViewTwo, 8);
    }

    public PrintPreviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PrintPreviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galnovia.ShadowLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The root is reached through frameLayout because slot 0 holds it; its layout tag is
        // cleared before setRootTag stores this binding on it.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since there is nothing finer to track.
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
        // Ends false for every id, telling callers this binding takes no variables.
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
        // Snapshot and reset happen under the same lock that invalidateAll takes, so no
        // invalidation is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts fully set, then invalidateAll leaves 0x1; either way hasPendingBindings reports true
     * until a rebind runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
