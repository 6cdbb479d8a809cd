/*
 * Binds the fragment_choice_book layout, whose root is a SwipeRefreshLayout holding one required
 * RecyclerView. bind checks only recyclerview and reuses the root as the swipe layout field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentChoiceBookBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerview;

    /**
     * This is the same object as rootView, because bind passes the root for both. The public field
     * is a typed alias for getRoot().
     */
    @NonNull
    public final SwipeRefreshLayout swiperefreshlayout;

    private FragmentChoiceBookBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView recyclerview,
            @NonNull SwipeRefreshLayout swiperefreshlayout) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
        this.swiperefreshlayout = swiperefreshlayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChoiceBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChoiceBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root. Attachment is left to
        // the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choice_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChoiceBookBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // Taken from the root instead of looked up, because findChildViewById searches only
            // descendants and would never match the root's own id. A root of any other type fails
            // at this cast.
            SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

            return new FragmentChoiceBookBinding((SwipeRefreshLayout) rootView, recyclerview,
                    swiperefreshlayout);
        }
        // recyclerview is the only lookup that can fail, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
