/*
 * Binds the activity_download_status layout to typed fields: the return button, the title
 * container, a RecyclerView, and four containers (content, fail, list root and loading). inflate
 * builds the view tree from that layout and hands it to bind. bind looks up the seven required ids
 * in a fixed order and throws a NullPointerException naming the first one that is missing. The
 * object only exposes these views; nothing here switches between the containers.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDownloadStatusBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    /**
     * A separate LinearLayout from rootView. findChildViewById searches only below the root, so
     * content_container must be a descendant and can never be the root itself.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RelativeLayout failContainer;

    @NonNull
    public final FrameLayout listRoot;

    @NonNull
    public final RelativeLayout loadingContainer;

    /**
     * Must be a RecyclerView or subclass in the layout, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final RelativeLayout titleContent;

    private ActivityDownloadStatusBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
                                          @NonNull LinearLayout contentContainer,
                                          @NonNull RelativeLayout failContainer,
                                          @NonNull FrameLayout listRoot,
                                          @NonNull RelativeLayout loadingContainer,
                                          @NonNull RecyclerView recyclerview,
                                          @NonNull RelativeLayout titleContent) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.contentContainer = contentContainer;
        this.failContainer = failContainer;
        this.listRoot = listRoot;
        this.loadingContainer = loadingContainer;
        this.recyclerview = recyclerview;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can build matching layout params; the inflater
        // does not attach the view.
        View root = inflater.inflate(R.layout.activity_download_status, parent, false);
        // Attaching needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadStatusBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching. A null result breaks out of the block with id
        // set to that view, and the lookups after it never run.
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.fail_container;
            RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
            if (failContainer == null) {
                break missingId;
            }

            // The FrameLayout list root is looked up directly from rootView, like every other
            // child. Its position in the tree does not matter as long as it lies below the root.
            id = R.id.list_root;
            FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
            if (listRoot == null) {
                break missingId;
            }

            id = R.id.loading_container;
            RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // Reached only after all seven views were found. The root must be a LinearLayout, or
            // this cast throws ClassCastException.
            return new ActivityDownloadStatusBinding((LinearLayout) rootView, btnReturn,
                    contentContainer, failContainer, listRoot, loadingContainer, recyclerview,
                    titleContent);
        }
        // Example: if loading_container is the first missing id, id holds R.id.loading_container
        // here. The message then ends with ":id/loading_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
