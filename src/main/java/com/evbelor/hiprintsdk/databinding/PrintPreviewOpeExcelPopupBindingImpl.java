/*
 * Concrete binding for the Excel options popup layout. A static table maps ten view ids to slots 1
 * to 10, the public constructor has the library walk the root into an eleven-slot array, and the
 * private constructor casts the slots into the inherited fields and keeps the LinearLayout root
 * from slot 0. A dirty-flag word under the instance lock marks a pending rebind; with no
 * variables, a rebind updates no views and only clears it.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewOpeExcelPopupBindingImpl extends PrintPreviewOpeExcelPopupBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing, tvTypeDefault at 1 through tvConfirm at 10; the private
        // constructor reads them out of this order.
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvTypeDefault, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvTypeOne, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvTypeTwo, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvTypeThree, 4);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.clOtherOptionArea, 5);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvPortrait, 6);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvLandscape, 7);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivLandscape, 8);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.cbGrid, 9);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvConfirm, 10);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewOpeExcelPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten mapped views, and every index from 0 to 10 is read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PrintPreviewOpeExcelPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, so slot 9 (cbGrid) comes first and slot 10
        // (tvConfirm) fourth.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and requests its first rebind.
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
        // Always ends false, because this binding takes no variables.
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
            // Snapshot and reset share one lock with invalidateAll, so an invalidation cannot be
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit set until invalidateAll leaves 0x1; hasPendingBindings is true in both states.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
