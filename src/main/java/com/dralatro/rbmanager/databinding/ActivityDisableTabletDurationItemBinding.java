/*
 * Binds the activity_disable_tablet_duration_item layout, whose FrameLayout root holds one
 * required TextView, to a typed object. inflate builds that layout and passes it to bind, which
 * checks for tv_disable_duration_item and throws a NullPointerException naming that id if it is
 * absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDisableTabletDurationItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvDisableDurationItem;

    private ActivityDisableTabletDurationItemBinding(@NonNull FrameLayout rootView,
                                                     @NonNull TextView tvDisableDurationItem) {
        this.rootView = rootView;
        this.tvDisableDurationItem = tvDisableDurationItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisableTabletDurationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached item view with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisableTabletDurationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. The inflater never attaches the view; the
        // addView below does so when attachToParent is true, and it needs a non-null parent then.
        View root = inflater.inflate(R.layout.activity_disable_tablet_duration_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisableTabletDurationItemBinding bind(@NonNull View rootView) {

        // With a single required child, the lookup and its failure are handled inline, with no
        // labeled block. A null result resolves the id to its package:type/entry name and throws.
        int id = R.id.tv_disable_duration_item;
        TextView tvDisableDurationItem = ViewBindings.findChildViewById(rootView, id);
        if (tvDisableDurationItem == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new ActivityDisableTabletDurationItemBinding((FrameLayout) rootView,
                tvDisableDurationItem);
    }
}
