/*
 * Binds the fragment_choice_edit layout: a RelativeLayout root holding a bottom LinearLayout, a
 * confirm TextView and a RecyclerView, all required. The inflate overloads delegate to bind. bind
 * checks bottom_layout, btn_confirm and recyclerView in that order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentChoiceEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Bound from the camel-case id recyclerView, unlike the recyclerview id used by the other list
     * layouts here. Renaming either id in XML breaks its lookup.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentChoiceEditBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull TextView btnConfirm,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.btnConfirm = btnConfirm;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChoiceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChoiceEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root is returned, then adds it to parent
        // by hand. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_choice_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast to RelativeLayout, so a layout whose root changes type fails with
     * ClassCastException even when all three children are present.
     */
    @NonNull
    public static FragmentChoiceEditBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new FragmentChoiceEditBinding((RelativeLayout) rootView, bottomLayout, btnConfirm,
                    recyclerView);
        }
        // Example: if only btn_confirm is missing, bottom_layout passes, id is then set to
        // btn_confirm, the break fires, and the message names id/btn_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
