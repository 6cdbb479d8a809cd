/*
 * Binds the activity_edit_notes layout to typed fields. The LinearLayout root holds ten required
 * children: buttons, text views, a ScrollView and an EditText for the note text. inflate builds
 * the view tree and hands it to bind. bind looks up the ten ids in a fixed order and throws a
 * NullPointerException with the resource name of the first one it cannot find. The private
 * constructor stores each view once, so a returned instance never has a missing view. Each field's
 * declared type must match the view class in the layout, or bind throws ClassCastException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityEditNotesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final TextView btnSend;

    @NonNull
    public final RelativeLayout content;

    /**
     * Declared as ScrollView, so edit_layout must be a ScrollView or subclass in the layout.
     */
    @NonNull
    public final ScrollView editLayout;

    /**
     * Declared as android.widget.EditText; the view with id et_note_content must be an EditText or
     * subclass.
     */
    @NonNull
    public final EditText etNoteContent;

    /**
     * Declared as TextView, so the view with id iv_count must be a TextView or subclass for bind
     * to succeed.
     */
    @NonNull
    public final TextView ivCount;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final TextView topTitle;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvNoteDate;

    private ActivityEditNotesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
                                     @NonNull TextView btnSend, @NonNull RelativeLayout content,
                                     @NonNull ScrollView editLayout, @NonNull EditText etNoteContent,
                                     @NonNull TextView ivCount, @NonNull RelativeLayout titleContent,
                                     @NonNull TextView topTitle, @NonNull TextView tvDeviceName,
                                     @NonNull TextView tvNoteDate) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.btnSend = btnSend;
        this.content = content;
        this.editLayout = editLayout;
        this.etNoteContent = etNoteContent;
        this.ivCount = ivCount;
        this.titleContent = titleContent;
        this.topTitle = topTitle;
        this.tvDeviceName = tvDeviceName;
        this.tvNoteDate = tvNoteDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent; the caller must attach or set the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditNotesBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. The inflater's own attach is off, so the view is
        // added at most once, by the addView below.
        View root = inflater.inflate(R.layout.activity_edit_notes, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditNotesBinding bind(@NonNull View rootView) {
        int id;
        // Ten lookups run in the order shown, and each one sets id before searching. The first
        // null breaks out of the labeled block, so the exception always names the earliest missing
        // view, even if later ones are missing too.
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.btn_send;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.content;
            RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The ScrollView and the EditText are each looked up from rootView directly. Nesting
            // between them does not change the lookup, provided both lie below the root.
            id = R.id.edit_layout;
            ScrollView editLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLayout == null) {
                break missingId;
            }

            id = R.id.et_note_content;
            EditText etNoteContent = ViewBindings.findChildViewById(rootView, id);
            if (etNoteContent == null) {
                break missingId;
            }

            id = R.id.iv_count;
            TextView ivCount = ViewBindings.findChildViewById(rootView, id);
            if (ivCount == null) {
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

            id = R.id.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_note_date;
            TextView tvNoteDate = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteDate == null) {
                break missingId;
            }

            // All ten views were found. The cast still requires the root to be a LinearLayout, or
            // ClassCastException is thrown.
            return new ActivityEditNotesBinding((LinearLayout) rootView, btnReturn, btnSend, content,
                    editLayout, etNoteContent, ivCount, titleContent, topTitle, tvDeviceName,
                    tvNoteDate);
        }
        // Example: if the layout lacks both tv_device_name and tv_note_date, the search stops at
        // tv_device_name. The message ends with ":id/tv_device_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
