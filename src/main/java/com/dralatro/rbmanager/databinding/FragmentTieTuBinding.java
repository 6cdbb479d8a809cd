/*
 * Inflates and binds the fragment_tie_tu layout. The root is a LinearLayout, and a
 * HorizontalScrollView addpic and five ImageViews, tietu1 to tietu5, are found by id under it. The
 * inflate overloads pass the new view to bind. bind checks each id in turn and returns the
 * instance only when all six are present.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentTieTuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView addpic;

    @NonNull
    public final ImageView tietu1;

    @NonNull
    public final ImageView tietu2;

    @NonNull
    public final ImageView tietu3;

    @NonNull
    public final ImageView tietu4;

    @NonNull
    public final ImageView tietu5;

    private FragmentTieTuBinding(@NonNull LinearLayout rootView,
            @NonNull HorizontalScrollView addpic, @NonNull ImageView tietu1,
            @NonNull ImageView tietu2, @NonNull ImageView tietu3, @NonNull ImageView tietu4,
            @NonNull ImageView tietu5) {
        this.rootView = rootView;
        this.addpic = addpic;
        this.tietu1 = tietu1;
        this.tietu2 = tietu2;
        this.tietu3 = tietu3;
        this.tietu4 = tietu4;
        this.tietu5 = tietu5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTieTuBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is produced without a parent, so it is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTieTuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. addView does it when attachToParent is true, and that
        // requires a non-null parent, or NullPointerException is thrown.
        View root = inflater.inflate(R.layout.fragment_tie_tu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTieTuBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // addpic is checked first, then tietu_1 through tietu_5 in numeric order. If tietu_3 is
        // missing, three lookups succeed, id stops at tietu_3, and that name is reported while
        // tietu_4 and tietu_5 are never looked up.
        missingId: {
            id = R.id.addpic;
            HorizontalScrollView addpic = ViewBindings.findChildViewById(rootView, id);
            if (addpic == null) {
                break missingId;
            }

            id = R.id.tietu_1;
            ImageView tietu1 = ViewBindings.findChildViewById(rootView, id);
            if (tietu1 == null) {
                break missingId;
            }

            id = R.id.tietu_2;
            ImageView tietu2 = ViewBindings.findChildViewById(rootView, id);
            if (tietu2 == null) {
                break missingId;
            }

            id = R.id.tietu_3;
            ImageView tietu3 = ViewBindings.findChildViewById(rootView, id);
            if (tietu3 == null) {
                break missingId;
            }

            id = R.id.tietu_4;
            ImageView tietu4 = ViewBindings.findChildViewById(rootView, id);
            if (tietu4 == null) {
                break missingId;
            }

            id = R.id.tietu_5;
            ImageView tietu5 = ViewBindings.findChildViewById(rootView, id);
            if (tietu5 == null) {
                break missingId;
            }

            // The LinearLayout cast follows all six lookups, so a root of the wrong type throws
            // ClassCastException only once every child was found.
            return new FragmentTieTuBinding((LinearLayout) rootView, addpic, tietu1, tietu2, tietu3,
                    tietu4, tietu5);
        }
        // Converts the failed id into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
