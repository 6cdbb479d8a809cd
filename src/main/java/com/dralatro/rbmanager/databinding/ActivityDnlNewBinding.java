/*
 * Binds the activity_dnl_new layout to a LinearLayout root and five typed children: two
 * ImageViews, btn_new and btn_old, plus the return button, title container and title text. inflate
 * builds the view tree and hands it to bind. bind checks each required id in turn and throws a
 * NullPointerException with the resource name of the first one it cannot find. Instances exist
 * only through inflate or bind, and each field is set once.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDnlNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as ImageView, so btn_new must be an ImageView or subclass in the layout, or bind
     * throws ClassCastException when assigning it.
     */
    @NonNull
    public final ImageView btnNew;

    @NonNull
    public final ImageView btnOld;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final TextView topTitle;

    private ActivityDnlNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnNew,
                                  @NonNull ImageView btnOld, @NonNull TextView btnReturn,
                                  @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.btnNew = btnNew;
        this.btnOld = btnOld;
        this.btnReturn = btnReturn;
        this.titleContent = titleContent;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDnlNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller places the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDnlNewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; the parent only shapes the layout params.
        View root = inflater.inflate(R.layout.activity_dnl_new, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDnlNewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first. A null result breaks out with id naming that view, and the
        // ids after it are not checked.
        missingId: {
            id = R.id.btn_new;
            ImageView btnNew = ViewBindings.findChildViewById(rootView, id);
            if (btnNew == null) {
                break missingId;
            }

            id = R.id.btn_old;
            ImageView btnOld = ViewBindings.findChildViewById(rootView, id);
            if (btnOld == null) {
                break missingId;
            }

            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // All five lookups succeeded. The cast requires the inflated root to be a
            // LinearLayout, or ClassCastException is thrown.
            return new ActivityDnlNewBinding((LinearLayout) rootView, btnNew, btnOld, btnReturn,
                    titleContent, topTitle);
        }
        // Example: if btn_new and btn_old exist but btn_return does not, the break leaves id at
        // R.id.btn_return. The message then ends with ":id/btn_return".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
