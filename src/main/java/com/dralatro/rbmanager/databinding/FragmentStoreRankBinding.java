/*
 * Inflates and binds the fragment_store_rank layout. The root is a LinearLayout, and two
 * RecyclerViews and a SwipeRefreshLayout are found by id beneath it and held in final fields. Both
 * inflate overloads end in bind, which can also wrap a view that was inflated elsewhere. An
 * instance exists only once every required child has been found.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentStoreRankBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView appRecyclerview;

    @NonNull
    public final RecyclerView rankRecyclerview;

    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    /**
     * Private, so bind is the only way to build an instance, and it passes only non-null views.
     */
    private FragmentStoreRankBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView appRecyclerview, @NonNull RecyclerView rankRecyclerview,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.appRecyclerview = appRecyclerview;
        this.rankRecyclerview = rankRecyclerview;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStoreRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStoreRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built for it, and attaching is
        // left to the addView below. attachToParent true therefore needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_store_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStoreRankBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order and id always holds the last one tried. If app_recyclerview
        // exists but rank_recyclerview does not, the break leaves id at rank_recyclerview and that
        // name goes into the exception.
        missingId: {
            id = R.id.app_recyclerview;
            RecyclerView appRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (appRecyclerview == null) {
                break missingId;
            }

            id = R.id.rank_recyclerview;
            RecyclerView rankRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (rankRecyclerview == null) {
                break missingId;
            }

            id = R.id.swiperefreshlayout;
            SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
            if (swiperefreshlayout == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a root that is not a
            // LinearLayout fails here with ClassCastException instead of the missing-view message.
            return new FragmentStoreRankBinding((LinearLayout) rootView, appRecyclerview,
                    rankRecyclerview, swiperefreshlayout);
        }
        // Reached only by a break. The local String can reuse the label's name because labels have
        // their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
