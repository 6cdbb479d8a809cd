/*
 * Binds the command-record screen's layout to typed fields. inflate turns activity_command_record
 * into a view tree and passes its root to bind. bind looks up nine required children, among them a
 * RecyclerView, a SwipeRefreshLayout and separate loading, failure and content containers, and
 * builds the binding from them and the root. Construction is all-or-nothing: a binding exists only
 * when every child was found; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Holds a LinearLayout root plus nine public final view references; instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityCommandRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCommand;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final LinearLayout contentContainer;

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

    @NonNull
    public final RelativeLayout titleContent;

    /**
     * Adding a field means adding a parameter here, an assignment below and a lookup in bind,
     * since a final field left unassigned does not compile.
     */
    private ActivityCommandRecordBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCommand, @NonNull TextView btnReturn,
            @NonNull LinearLayout contentContainer, @NonNull RelativeLayout failContainer,
            @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
            @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
            @NonNull RelativeLayout titleContent) {
        this.rootView = rootView;
        this.btnCommand = btnCommand;
        this.btnReturn = btnReturn;
        this.contentContainer = contentContainer;
        this.failContainer = failContainer;
        this.listRoot = listRoot;
        this.loadingContainer = loadingContainer;
        this.recyclerview = recyclerview;
        this.swiperefreshlayout = swiperefreshlayout;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as LinearLayout, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static ActivityCommandRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommandRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false even when the caller asks to attach, so parent only
        // supplies layout params here and the attaching happens in the next step.
        View root = inflater.inflate(R.layout.activity_command_record, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached, so both paths yield the
        // same kind of binding.
        return bind(root);
    }

    @NonNull
    public static ActivityCommandRecordBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, report its id.
        int id;
        // Each break leaves the block with id set to the lookup that failed, skipping the
        // constructor; for example, a missing list_root leaves id equal to R.id.list_root.
        missingId: {
            id = R.id.btn_command;
            // The generic lookup assigns to the declared type, so a view of another class under
            // btn_command fails with a ClassCastException, not with the missing-view message.
            TextView btnCommand = ViewBindings.findChildViewById(rootView, id);
            if (btnCommand == null) {
                break missingId;
            }

            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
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

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new ActivityCommandRecordBinding((LinearLayout) rootView, btnCommand, btnReturn,
                    contentContainer, failContainer, listRoot, loadingContainer, recyclerview,
                    swiperefreshlayout, titleContent);
        }
        // The message carries the full resource name from getResourceName, making the absent view
        // identifiable without decoding the numeric id.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
