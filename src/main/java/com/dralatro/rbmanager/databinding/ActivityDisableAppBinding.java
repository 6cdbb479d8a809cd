/*
 * Binds the activity_disable_app layout to typed fields. The inflate methods build the view tree
 * from that layout and pass it to bind. bind finds each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The root must be a LinearLayout. The
 * child multi_head_msg_id is not stored as a plain view: it is wrapped in its own
 * MultiHeadMessageLayoutBinding. The private constructor sets every field once, so callers get an
 * instance only through inflate or bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityDisableAppBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Holds the nested binding object for the included sub-layout rather than the View itself, so
     * that sub-layout's children are reached through this field.
     */
    @NonNull
    public final MultiHeadMessageLayoutBinding multiHeadMsgId;

    @NonNull
    public final RelativeLayout titleContent;

    private ActivityDisableAppBinding(@NonNull LinearLayout rootView, @NonNull TextView btnReturn,
                                      @NonNull FrameLayout fragmentContainer,
                                      @NonNull MultiHeadMessageLayoutBinding multiHeadMsgId,
                                      @NonNull RelativeLayout titleContent) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.fragmentContainer = fragmentContainer;
        this.multiHeadMsgId = multiHeadMsgId;
        this.titleContent = titleContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDisableAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDisableAppBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that suit it. Passing
        // false keeps the inflater from adding the view, and the addView below does that when
        // asked.
        View root = inflater.inflate(R.layout.activity_disable_app, parent, false);
        // A true attachToParent needs a non-null parent, or addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDisableAppBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes its id into id before searching, and any null breaks out of this
        // labeled block. id is then left at the first missing view, and later lookups are skipped.
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.multi_head_msg_id;
            View multiHeadMsgId = ViewBindings.findChildViewById(rootView, id);
            if (multiHeadMsgId == null) {
                break missingId;
            }
            // The found view goes to the sub-layout's own bind, and the constructor receives that
            // binding object rather than the raw view.
            MultiHeadMessageLayoutBinding binding_multiHeadMsgId = MultiHeadMessageLayoutBinding.bind(multiHeadMsgId);

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivityDisableAppBinding((LinearLayout) rootView, btnReturn, fragmentContainer,
                    binding_multiHeadMsgId, titleContent);
        }
        // getResourceName returns the full package:type/entry name. For example, if btn_return
        // exists but fragment_container does not, id still holds R.id.fragment_container and the
        // message ends in ":id/fragment_container".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
