/*
 * Inflates and binds the fragment_time_ctrl layout. The root is a LinearLayout holding three
 * RelativeLayout state containers (content, empty, fail), a FrameLayout list root, a loading
 * RelativeLayout, a RecyclerView and a SwipeRefreshLayout, all found by id. Both inflate overloads
 * hand the inflated view to bind. bind returns an instance only when every child is present and
 * otherwise throws, naming the first absent id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentTimeCtrlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final FrameLayout listRoot;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * Four parameters share the type RelativeLayout. Their order must match the call in bind,
     * since a swap would still compile but bind the wrong containers.
     */
    private FragmentTimeCtrlBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout emptyContainer,
            @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
            @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.failContainer = failContainer;
        this.listRoot = listRoot;
        this.loadingContainer = loadingContainer;
        this.recyclerview = recyclerview;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimeCtrlBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: with a null parent, no container supplies layout params and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimeCtrlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root for that parent
        // while leaving attachment to addView. When attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_time_ctrl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimeCtrlBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The seven lookups follow alphabetical id order, and id is overwritten before each one.
        // For example, with list_root absent, content_container, empty_container and
        // fail_container are found, then the break leaves id at list_root for the message.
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

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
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

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seven children resolve, so a
            // mismatched root raises ClassCastException instead of the missing-view exception.
            return new FragmentTimeCtrlBinding((LinearLayout) rootView, contentContainer,
                    emptyContainer, failContainer, listRoot, loadingContainer, recyclerview,
                    swiperefreshlayout);
        }
        // Reached only through a break. The resource name of the failed id is appended to the
        // message of the NullPointerException thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
