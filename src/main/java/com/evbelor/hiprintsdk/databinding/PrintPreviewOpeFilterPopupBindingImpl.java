/*
 * Concrete binding for the filter popup. It finds nine views by id into a ten-slot array, passes
 * them to the parent in the parent's parameter order, and keeps slot 0 as the LinearLayout root.
 * The adapter variable, set through setVariable or setAdapter, raises bit 0x1 and requests a
 * rebind. invalidateAll raises bit 0x2. executeBindings copies and clears the flags under the
 * lock, then puts the adapter on rvFilter when either bit was set. Nothing else is driven by data;
 * the other views are only exposed as fields.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewOpeFilterPopupBindingImpl extends PrintPreviewOpeFilterPopupBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run 1 to 9 with slot 0 for the root, which gives the ten slots passed to
        // mapBindings. A new id needs a new slot, a larger count and a matching cast in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.rvFilter, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.clDepthArea, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.seekBar, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.clNoiseArea, 4);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.switchNoise, 5);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivNoiseDoubt, 6);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.dividerNoise, 7);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.switchSmart, 8);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivSmartDoubt, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewOpeFilterPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PrintPreviewOpeFilterPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. Slot 2 comes
        // first as clDepthArea, and slot 1 comes sixth as rvFilter. Swapping two casts of the same
        // type would silently mislabel views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[3]
            , (com.suke.widget.SwitchButton) bindings[5]
            , (com.suke.widget.SwitchButton) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending adapter bit. That is harmless because the 0x3 mask in
                // executeBindings covers both bits.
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
        // Returns true only for the adapter id. Other ids are ignored and reported as not set.
        if (com.evbelor.hiprintsdk.BR.adapter == variableId) {
            setAdapter((com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter adapter) {
        // The field is written before the flag is raised, so a rebind that sees bit 0x1 also reads
        // the new adapter.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that the adapter property changed. This happens
        // before the rebind request.
        notifyPropertyChanged(com.evbelor.hiprintsdk.BR.adapter);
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
        com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter adapter = mAdapter;
        // Flags of 0x1 or 0x2 both pass the mask. Zero means nothing changed since the last pass,
        // and the adapter call is skipped. A null adapter is handed to the list unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvFilter.setAdapter(adapter);
        }
    }

    /**
     * All ones until the constructor's invalidateAll replaces it with 0x2. Either value makes
     * hasPendingBindings true.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
