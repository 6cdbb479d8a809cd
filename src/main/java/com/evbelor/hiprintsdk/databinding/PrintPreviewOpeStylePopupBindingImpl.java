/*
 * Implements the popup binding by mapping the layout's tagged views into the fields and putting
 * the two adapter variables onto the RecyclerViews. mDirtyFlags holds three bits: 0x1 for
 * primaryAdapter, 0x2 for secondaryAdapter and 0x4 for a full invalidate. Each setter stores its
 * adapter, sets its bit, notifies observers and requests a rebind. executeBindings later reads and
 * clears the bits under the lock and sets only the adapters whose own bit, or the full-invalidate
 * bit, is set.
 */
package com.evbelor.hiprintsdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evbelor.hiprintsdk.R;

public class PrintPreviewOpeStylePopupBindingImpl extends PrintPreviewOpeStylePopupBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots index the bindings array from mapBindings (rvPaperSize 1, rvComposing 2, a3Text 3,
        // seekBar 4, root 0), and the constructor's casts must use the same slots.
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.rvPaperSize, 1);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.rvComposing, 2);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.a3Text, 3);
        sViewsWithIds.put(com.dralatro.rbmanager.R.id.seekBar, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PrintPreviewOpeStylePopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PrintPreviewOpeStylePopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidate bit, which both masks in executeBindings include, so
                // the next pass sets both adapters even while they are still null.
                mDirtyFlags = 0x4L;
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
        // Any other id returns false; a non-null object that is not a
        // PrintPreviewOpeStyleRvAdapter makes the cast throw ClassCastException.
        if (binding.DataBindingIds.primaryAdapter == variableId) {
            setPrimaryAdapter((com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter) variable);
        }
        else if (binding.DataBindingIds.secondaryAdapter == variableId) {
            setSecondaryAdapter((com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> primaryAdapter) {
        this.mPrimaryAdapter = primaryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once, even though the RecyclerView is
        // only updated in the later pass.
        notifyPropertyChanged(binding.DataBindingIds.primaryAdapter);
        // Only schedules the pass; rvComposing gets the new adapter when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setSecondaryAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> secondaryAdapter) {
        this.mSecondaryAdapter = secondaryAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(binding.DataBindingIds.secondaryAdapter);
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
            // The bits are copied and cleared under the lock, so a setter that runs during this
            // pass sets its bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> primaryAdapter = mPrimaryAdapter;
        // Mask 0x5 means primaryAdapter or full invalidate. For example, after only
        // setSecondaryAdapter the flags are 0x2, this test fails, and rvComposing keeps its
        // adapter.
        if ((dirtyFlags & 0x5L) != 0) {
            this.rvComposing.setAdapter(primaryAdapter);
        }
        com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> secondaryAdapter = mSecondaryAdapter;
        // Mask 0x6 means secondaryAdapter or full invalidate; mSecondaryAdapter is read outside
        // the lock, so the latest stored value is used.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rvPaperSize.setAdapter(secondaryAdapter);
        }
    }

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
