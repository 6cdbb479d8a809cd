/*
 * Binds the activity_edit_personal_info layout to typed fields: a LinearLayout root with seven
 * required children, covering the return and save buttons, an ImageView, two EditTexts for
 * nick_name and sign_text, and TextViews for sex and top_title. inflate builds the view tree and
 * passes it to bind. bind looks up the seven ids in order and throws a NullPointerException naming
 * the first one that is missing. Fields are final and set once by the private constructor.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityEditPersonalInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final ImageView headImage;

    /**
     * Declared as EditText, so nick_name must be an EditText or subclass in the layout, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final EditText nickName;

    /**
     * Declared as TextView, so the view with id sex must be a TextView or subclass.
     */
    @NonNull
    public final TextView sex;

    @NonNull
    public final EditText signText;

    @NonNull
    public final TextView topTitle;

    private ActivityEditPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
                                            @NonNull TextView btnSave, @NonNull ImageView headImage,
                                            @NonNull EditText nickName, @NonNull TextView sex,
                                            @NonNull EditText signText, @NonNull TextView topTitle) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.btnSave = btnSave;
        this.headImage = headImage;
        this.nickName = nickName;
        this.sex = sex;
        this.signText = signText;
        this.topTitle = topTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the returned root has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent, if any, only shapes the layout params.
        View root = inflater.inflate(R.layout.activity_edit_personal_info, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id before searching. A null result breaks out of the block, leaving
        // id at that view and skipping the later lookups.
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.btn_save;
            TextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.head_image;
            ImageView headImage = ViewBindings.findChildViewById(rootView, id);
            if (headImage == null) {
                break missingId;
            }

            id = R.id.nick_name;
            EditText nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.sex;
            TextView sex = ViewBindings.findChildViewById(rootView, id);
            if (sex == null) {
                break missingId;
            }

            id = R.id.sign_text;
            EditText signText = ViewBindings.findChildViewById(rootView, id);
            if (signText == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView topTitle = ViewBindings.findChildViewById(rootView, id);
            if (topTitle == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new ActivityEditPersonalInfoBinding((LinearLayout) rootView, btnReturn, btnSave,
                    headImage, nickName, sex, signText, topTitle);
        }
        // Example: if head_image is missing, the two buttons are found first and then the break
        // leaves id at R.id.head_image. The message ends with ":id/head_image".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
