/*
 * Inflates and binds the fragment_system_mode_app layout, whose root is itself a
 * SwipeRefreshLayout. The root contains four RelativeLayout containers, a RecyclerView, a status
 * TextView, a help ImageView and a LinearLayout title, all found by id. bind resolves these in
 * order and returns an instance only if all are present. The swiperefreshlayout field and getRoot
 * refer to the same object.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentSystemModeAppBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final RelativeLayout emptyContainer;

    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final RelativeLayout loadingContainer;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    @NonNull
    public final ImageView systemHelpIv;

    @NonNull
    public final LinearLayout titleLayout;

    /**
     * rootView and swiperefreshlayout are separate parameters but always receive the same view
     * from bind.
     */
    private FragmentSystemModeAppBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout emptyContainer,
            @NonNull RelativeLayout failContainer, @NonNull RelativeLayout loadingContainer,
            @NonNull RecyclerView recyclerview, @NonNull TextView statusText,
            @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull ImageView systemHelpIv,
            @NonNull LinearLayout titleLayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.emptyContainer = emptyContainer;
        this.failContainer = failContainer;
        this.loadingContainer = loadingContainer;
        this.recyclerview = recyclerview;
        this.statusText = statusText;
        this.swiperefreshlayout = swiperefreshlayout;
        this.systemHelpIv = systemHelpIv;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemModeAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root stays detached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemModeAppBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done below through addView rather than by the inflater. A null parent
        // combined with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_system_mode_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemModeAppBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Children are looked up in alphabetical id order, and id keeps the last one tried. If
        // status_text is missing, the five lookups before it succeed and the exception names
        // status_text.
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

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // No lookup is made for swiperefreshlayout: the root view is cast and reused. Because
            // this cast sits in the middle of the sequence, a root of another type throws
            // ClassCastException here, before system_help_iv and title_layout are checked.
            SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

            id = R.id.system_help_iv;
            ImageView systemHelpIv = ViewBindings.findChildViewById(rootView, id);
            if (systemHelpIv == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument. Both arguments end up as
            // the same object.
            return new FragmentSystemModeAppBinding((SwipeRefreshLayout) rootView, contentContainer,
                    emptyContainer, failContainer, loadingContainer, recyclerview, statusText,
                    swiperefreshlayout, systemHelpIv, titleLayout);
        }
        // Only a break reaches this point, with id set to the child whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
