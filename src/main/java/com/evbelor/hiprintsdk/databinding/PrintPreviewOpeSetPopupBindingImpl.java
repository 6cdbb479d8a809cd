/*
 * Concrete binding for the print settings popup. It maps sixteen ids into a seventeen-slot array
 * in layout order, passes them to the parent in its alphabetical parameter order, and keeps slot 0
 * as the LinearLayout root. There are no variables: setVariable rejects every id, and the single
 * dirty bit is set by invalidateAll and cleared by executeBindings without writing to any view.
 * Any view state must be set by callers through the fields.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewOpeSetPopupBindingImpl extends PrintPreviewOpeSetPopupBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 follow layout order, from the copy controls through the density texts and
        // the cut and double-print rows to the page number row. Slot 0 is the root, giving
        // seventeen slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivCopySub, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvCopy, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivCopyAdd, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.divider3, 4);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvDensityLight, 5);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvDensityNormal, 6);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvDensityDark, 7);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.divider4, 8);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvCutLabel, 9);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.sbCut, 10);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvDoublePrint, 11);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.sbDoublePrint, 12);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvDoublePrintDefault, 13);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.sbPageNumber, 14);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvPageNumberCenter, 15);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvPageNumberRight, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewOpeSetPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PrintPreviewOpeSetPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order. divider3 is slot 4 and divider4 is slot 8.
        // ivCopyAdd is slot 3 before ivCopySub in slot 1. The density texts run dark 7, light 5,
        // normal 6. Each cast index must be found from slot order, not argument position.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (com.evbelor.familyprint.release.widget.KImageView) bindings[3]
            , (com.evbelor.familyprint.release.widget.KImageView) bindings[1]
            , (com.suke.widget.SwitchButton) bindings[10]
            , (com.suke.widget.SwitchButton) bindings[12]
            , (com.suke.widget.SwitchButton) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, with no variable bits.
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
        // No variables exist, so every id is reported as not set.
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
        synchronized(this) {
            // Resetting the flags is all the pass does. Afterward hasPendingBindings returns
            // false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
