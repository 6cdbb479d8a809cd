/*
 * Binds the contact-list screen's layout. inflate builds activity_contact_list and passes the root
 * to bind, which resolves nine required children and wraps them with the root in a binding. The
 * children are a RecyclerView, two TextViews, a FrameLayout and separate loading, empty, failure
 * and content containers. The root is a RelativeLayout, so getRoot returns that type and bind
 * casts to it; a tree with another root type fails in bind.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Instances come only from bind, because the constructor is private; all nine children are exposed
 * as public final fields.
 */
public final class ActivityContactListBinding implements ViewBinding {
    /**
     * The root stays private and is reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnAdd;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final RelativeLayout contentContainer;

    /**
     * emptyContainer is required like every other child; bind fails if the layout lacks it.
     */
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
    public final RelativeLayout titleContent;

    /**
     * Called only from bind once all nine lookups are non-null; the argument order follows the
     * lookup order there.
     */
    private ActivityContactListBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView btnAdd, @NonNull TextView btnReturn,
            @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout emptyContainer,
            @NonNull RelativeLayout failContainer, @NonNull FrameLayout listRoot,
            @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView recyclerview,
            @NonNull RelativeLayout titleContent) {
        this.rootView = rootView;
        this.btnAdd = btnAdd;
        this.btnReturn = btnReturn;
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.failContainer = failContainer;
        this.listRoot = listRoot;
        this.loadingContainer = loadingContainer;
        this.recyclerview = recyclerview;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root as RelativeLayout, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; parent only supplies layout params.
        View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactListBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, report its id.
        int id;
        // Each break leaves the block with id holding the failed lookup; for example, a missing
        // empty_container leaves id equal to R.id.empty_container and reaches the throw.
        missingId: {
            id = R.id.btn_add;
            // ViewBindings.findChildViewById searches below rootView, not rootView itself, and
            // returns null when rootView is not a ViewGroup.
            TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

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

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; a LinearLayout or other root throws a
            // ClassCastException here.
            return new ActivityContactListBinding((RelativeLayout) rootView, btnAdd, btnReturn,
                    contentContainer, emptyContainer, failContainer, listRoot, loadingContainer,
                    recyclerview, titleContent);
        }
        // Only the first missing id, in lookup order, is named, even if several children are
        // absent.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
