/*
 * Binds the content screen's layout. inflate produces the tree for activity_content, and bind
 * finds five required children, a RecyclerView, three TextViews and a RelativeLayout, then stores
 * them with the LinearLayout root. All fields are final and set only through bind, which throws a
 * NullPointerException naming the first absent id.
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

/**
 * 内容界面的XML布局的ViewBinding映射类
 */
public final class ActivityContentBinding implements ViewBinding {

    /**
     * The root stays private and is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final TextView curriculum;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView title;

    @NonNull
    public final RelativeLayout titleContent;

    /**
     * Reached only from bind after every lookup succeeds, so no argument is null.
     */
    private ActivityContentBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnReturn, @NonNull TextView curriculum,
            @NonNull RecyclerView recyclerview, @NonNull TextView title,
            @NonNull RelativeLayout titleContent) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.curriculum = curriculum;
        this.recyclerview = recyclerview;
        this.title = title;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as LinearLayout, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false prevents the inflater from attaching; attachment, if any, happens just
        // below.
        View root = inflater.inflate(R.layout.activity_content, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContentBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, report its id.
        int id;
        // A break exits with id naming the missing view, skipping the constructor; for example, an
        // absent curriculum view leaves id equal to R.id.curriculum.
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.curriculum;
            TextView curriculum = ViewBindings.findChildViewById(rootView, id);
            if (curriculum == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws a
            // ClassCastException.
            return new ActivityContentBinding((LinearLayout) rootView, btnReturn, curriculum,
                    recyclerview, title, titleContent);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // text.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
