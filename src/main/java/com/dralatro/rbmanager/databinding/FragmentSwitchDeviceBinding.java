/*
 * Inflates and binds the fragment_switch_device layout. A RelativeLayout root holds eleven
 * children found by id: four RelativeLayout containers (content, empty, fail, loading), a search
 * EditText with its clear ImageButton, a FrameLayout list root, a RecyclerView, a RelativeLayout
 * search selector, a DLSideBar and a SwipeRefreshLayout. The inflate overloads feed into bind,
 * which resolves every child before building the single immutable instance. Callers then reach the
 * views through the public final fields, and reach the root only through getRoot.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dlong.rep.dlsidebar.DLSideBar;
import com.dralatro.rbmanager.R;

public final class FragmentSwitchDeviceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final EditText etSearchContent;

    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final ImageButton ibClear;

    @NonNull
    public final FrameLayout listRoot;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout rlSearchSelector;

    @NonNull
    public final DLSideBar sbIndex;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * The parameter order must match the argument order in bind, because several parameters share
     * the type RelativeLayout. Swapping two of them would compile and silently bind the wrong
     * container.
     */
    private FragmentSwitchDeviceBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout emptyContainer,
            @NonNull EditText etSearchContent, @NonNull RelativeLayout failContainer,
            @NonNull ImageButton ibClear, @NonNull FrameLayout listRoot,
            @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout rlSearchSelector, @NonNull DLSideBar sbIndex,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.etSearchContent = etSearchContent;
        this.failContainer = failContainer;
        this.ibClear = ibClear;
        this.listRoot = listRoot;
        this.loadingContainer = loadingContainer;
        this.recyclerview = recyclerview;
        this.rlSearchSelector = rlSearchSelector;
        this.sbIndex = sbIndex;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no container-specific layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here. When attachToParent is true, the
        // root is added by addView, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_switch_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSwitchDeviceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The eleven lookups run in alphabetical order of their id names, from content_container
        // to swiperefreshlayout. The first null jumps past the constructor call. For example, if
        // only sb_index is missing, nine lookups succeed and the exception names sb_index, with
        // swiperefreshlayout never checked.
        missingId: {
            id = R.id.content_container;
            RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.empty_container;
            RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
            if (emptyContainer == null) {
                break missingId;
            }

            id = R.id.et_search_content;
            EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
            if (etSearchContent == null) {
                break missingId;
            }

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
                break missingId;
            }

            id = R.id.ib_clear;
            ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
            if (ibClear == null) {
                break missingId;
            }

            id = R.id.list_root;
            FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
            if (listRoot == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.rl_search_selector;
            RelativeLayout rlSearchSelector = ViewBindings.findChildViewById(rootView, id);
            if (rlSearchSelector == null) {
                break missingId;
            }

            id = R.id.sb_index;
            // DLSideBar is resolved by id like the platform widgets. A view with this id but of
            // another class would fail inside the generic lookup's cast, not through the null
            // check.
            DLSideBar sbIndex = ViewBindings.findChildViewById(rootView, id);
            if (sbIndex == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // The root cast runs last, so a layout whose root is not a RelativeLayout reports
            // ClassCastException only after every child has been found.
            return new FragmentSwitchDeviceBinding((RelativeLayout) rootView, contentContainer,
                    emptyContainer, etSearchContent, failContainer, ibClear, listRoot,
                    loadingContainer, recyclerview, rlSearchSelector, sbIndex, swiperefreshlayout);
        }
        // The message carries the resource name of whichever id was being looked up when the break
        // happened.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
