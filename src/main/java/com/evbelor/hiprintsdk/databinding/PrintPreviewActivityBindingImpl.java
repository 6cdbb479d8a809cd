/*
 * Concrete binding for print_preview_activity. The public constructor collects the LinearLayout
 * root and sixteen id'd views into a seventeen-slot array, and the private one casts them into the
 * parent's fields, tags the root and schedules a first rebind. Two dirty bits drive rebinds: 0x1
 * for a changed adapter and 0x2 for a full invalidation. setAdapter and invalidateAll set these
 * bits, and executeBindings consumes both by pushing mAdapter into rvPreview.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewActivityBindingImpl extends PrintPreviewActivityBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each view lives in the slot given here, and the super call below reads the slots in its
        // own field order, so changing an index means changing the matching cast too; for example,
        // rvPreview sits in slot 5.
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.toolbar, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivHelp, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvInfo, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.ivDoubt, 4);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.rvPreview, 5);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.llScopeArea, 6);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvScopeAll, 7);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvScopeCurrent, 8);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvScopeCustom, 9);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvScopeShow, 10);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.clOpeArea, 11);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvStyle, 12);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvFilter, 13);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvSet, 14);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvExcel, 15);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.tvPrint, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: slot 0 for the root plus indices 1 to 16 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PrintPreviewActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evbelor.familyprint.release.widget.SnapRecyclerView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any adapter bit with 0x2. That bit is
                // still inside the 0x3 mask, so the next rebind sets rvPreview's adapter either
                // way.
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
        // Only BR.adapter is recognised and returns true; any other id leaves state untouched and
        // returns false. The cast throws if the object passed for adapter is not a
        // PrintPreviewRvAdapter.
        if (com.evbelor.hiprintsdk.BR.adapter == variableId) {
            setAdapter((com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter as changed; OR keeps any 0x2 already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the adapter property are told first, then a rebind is requested so
        // rvPreview catches up later.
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
        // mAdapter is read when the rebind runs, so after several setAdapter calls only the newest
        // value reaches rvPreview.
        com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter adapter = mAdapter;
        // Worked case: construction leaves 0x2, setAdapter adds 0x1 to give 0x3, and the test
        // passes. With flags at 0, nothing is set, so a rebind with no change leaves rvPreview
        // alone.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rvPreview.setAdapter(adapter);
        }
    }

    /**
     * Starts fully set; the constructor's invalidateAll narrows it to 0x2 before the first rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
