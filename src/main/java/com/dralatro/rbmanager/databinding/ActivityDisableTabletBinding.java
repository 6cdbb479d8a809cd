/*
 * Binds the activity_disable_tablet layout to seven typed child views under a LinearLayout root.
 * inflate builds the tree from that layout and hands it to bind. bind looks up the seven ids in a
 * fixed order, from btn_return to tv_duration_hint, and stops at the first one it cannot find,
 * throwing a NullPointerException with that id's resource name. The fields are final and set only
 * by the private constructor, so a returned instance always has every view present. The child
 * types are fixed by the field declarations: a view with a matching id but an incompatible class
 * fails at the assignment, not later.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDisableTabletBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    /**
     * Typed as AppCompatEditText. The view with id et_note must be that class or a subclass, or
     * the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatEditText etNote;

    @NonNull
    public final RecyclerView rvSelectDuration;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvConfirmTimeDisable;

    @NonNull
    public final TextView tvDurationHint;

    private ActivityDisableTabletBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
                                         @NonNull AppCompatEditText etNote, @NonNull RecyclerView rvSelectDuration,
                                         @NonNull RelativeLayout titleContent, @NonNull TextView topTitle,
                                         @NonNull TextView tvConfirmTimeDisable,
                                         @NonNull TextView tvDurationHint) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.etNote = etNote;
        this.rvSelectDuration = rvSelectDuration;
        this.titleContent = titleContent;
        this.topTitle = topTitle;
        this.tvConfirmTimeDisable = tvConfirmTimeDisable;
        this.tvDurationHint = tvDurationHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisableTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment. The caller must add getRoot() to a container
        // or set it as content itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisableTabletBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The inflater's own attach is off, so the
        // view is added at most once, by the addView below.
        View root = inflater.inflate(R.layout.activity_disable_tablet, parent, false);
        // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisableTabletBinding bind(@NonNull View rootView) {
        int id;
        // The id variable always holds the id currently being searched. When a lookup returns
        // null, the break jumps past the return with id still naming that view. The remaining
        // lookups never run.
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.et_note;
            AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.rv_select_duration;
            // findChildViewById searches the root's descendants. The RecyclerView only has to sit
            // somewhere below the root, not directly under it.
            RecyclerView rvSelectDuration = ViewBindings.findChildViewById(rootView, id);
            if (rvSelectDuration == null) {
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

            id = R.id.tv_confirm_time_disable;
            TextView tvConfirmTimeDisable = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmTimeDisable == null) {
                break missingId;
            }

            id = R.id.tv_duration_hint;
            TextView tvDurationHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationHint == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast still requires the layout's
            // root to be a LinearLayout, or ClassCastException is thrown.
            return new ActivityDisableTabletBinding((LinearLayout) rootView, btnReturn, etNote,
                    rvSelectDuration, titleContent, topTitle, tvConfirmTimeDisable, tvDurationHint);
        }
        // Example: if only tv_duration_hint is absent, the first six lookups pass and id ends as
        // R.id.tv_duration_hint. The exception text then ends with ":id/tv_duration_hint".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
