/*
 * Holds typed references to the views of the password_record_item_layout resource, so callers
 * reach them through fields instead of repeated lookups. Both inflate overloads create the view
 * tree and pass its root to bind. bind looks up nine child views by ID in a fixed order and stops
 * at the first one that is absent, throwing an exception that names it; otherwise it builds a new
 * instance through the private constructor. getRoot returns the RelativeLayout that bind received.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class PasswordRecordItemLayoutBinding implements ViewBinding {
    /**
     * The root given to bind, typed RelativeLayout because bind casts it; it is reachable only
     * through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout cardviewLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView passwordRecordText;

    @NonNull
    public final LinearLayout timeLayout;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout txtDateTitle;

    /**
     * Declared as a plain View, so a view of any type with this ID satisfies the lookup.
     */
    @NonNull
    public final View vLine1;

    @NonNull
    public final View vLine2;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private PasswordRecordItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cardView, @NonNull RelativeLayout cardviewLayout,
            @NonNull ImageView icon, @NonNull TextView passwordRecordText,
            @NonNull LinearLayout timeLayout, @NonNull TextView timeText,
            @NonNull RelativeLayout txtDateTitle, @NonNull View vLine1, @NonNull View vLine2) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.cardviewLayout = cardviewLayout;
        this.icon = icon;
        this.passwordRecordText = passwordRecordText;
        this.timeLayout = timeLayout;
        this.timeText = timeText;
        this.txtDateTitle = txtDateTitle;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with a null parent and false, so the root is left
     * unattached and gets no layout params from a container.
     */
    @NonNull
    public static PasswordRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordRecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent while still returning the root itself; with true it would return
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.password_record_item_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordRecordItemLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that the first missing view can be reported by name.
        int id;
        // A failed lookup can only leave this labeled block through a break, which skips the
        // return and leaves id holding the view that was not found.
        missingId: {
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            // The lookups run in a fixed order, so if both icon and time_text are absent, id is
            // R.id.icon when control breaks out, and the message names icon.
            if (cardView == null) {
                break missingId;
            }

            id = R.id.cardview_layout;
            RelativeLayout cardviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardviewLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.password_record_text;
            TextView passwordRecordText = ViewBindings.findChildViewById(rootView, id);
            if (passwordRecordText == null) {
                break missingId;
            }

            id = R.id.time_layout;
            LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.txt_date_title;
            RelativeLayout txtDateTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtDateTitle == null) {
                break missingId;
            }

            id = R.id.v_line1;
            View vLine1 = ViewBindings.findChildViewById(rootView, id);
            if (vLine1 == null) {
                break missingId;
            }

            id = R.id.v_line2;
            View vLine2 = ViewBindings.findChildViewById(rootView, id);
            if (vLine2 == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; the cast requires the layout's top
            // element to be a RelativeLayout, and any other root type throws ClassCastException
            // here.
            return new PasswordRecordItemLayoutBinding((RelativeLayout) rootView, cardView,
                    cardviewLayout, icon, passwordRecordText, timeLayout, timeText, txtDateTitle,
                    vLine1, vLine2);
        }
        // getResourceName turns the numeric ID into its full package:id/entry name, so the message
        // matches the layout XML.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
