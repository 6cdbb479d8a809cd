/*
 * Binds the activity_count layout to typed fields. inflate creates the tree and passes its root to
 * bind, which resolves fifteen required children and stores them with the LinearLayout root. The
 * children are nine LinearLayouts, four TextViews, a RelativeLayout and a plain View. bind checks
 * them one by one in the order written and throws a NullPointerException naming the first one that
 * is missing, so a binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Instances come only from bind, because the constructor is private; each child is exposed as a
 * public final field.
 */
public final class ActivityCountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final LinearLayout changMobileItem;

    @NonNull
    public final TextView changMobileTip;

    @NonNull
    public final LinearLayout changPasswordItem;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final LinearLayout ctdidItem;

    @NonNull
    public final LinearLayout ctdidLayout;

    @NonNull
    public final LinearLayout exitItem;

    /**
     * line is typed as plain View, so whatever view class carries R.id.line binds without a cast
     * error, and callers get only View methods on it.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llAuthItem;

    @NonNull
    public final RelativeLayout titleContent;

    @NonNull
    public final TextView tvAuthTip;

    @NonNull
    public final LinearLayout unregisterItem;

    @NonNull
    public final LinearLayout wechatItem;

    @NonNull
    public final TextView wechatTip;

    /**
     * Takes sixteen arguments, the root plus fifteen children, in the same order bind looks them
     * up; adding a child means extending this list, the assignments and bind together.
     */
    private ActivityCountBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnReturn, @NonNull LinearLayout changMobileItem,
            @NonNull TextView changMobileTip, @NonNull LinearLayout changPasswordItem,
            @NonNull LinearLayout contentLayout, @NonNull LinearLayout ctdidItem,
            @NonNull LinearLayout ctdidLayout, @NonNull LinearLayout exitItem, @NonNull View line,
            @NonNull LinearLayout llAuthItem, @NonNull RelativeLayout titleContent,
            @NonNull TextView tvAuthTip, @NonNull LinearLayout unregisterItem,
            @NonNull LinearLayout wechatItem, @NonNull TextView wechatTip) {
        this.rootView = rootView;
        this.btnReturn = btnReturn;
        this.changMobileItem = changMobileItem;
        this.changMobileTip = changMobileTip;
        this.changPasswordItem = changPasswordItem;
        this.contentLayout = contentLayout;
        this.ctdidItem = ctdidItem;
        this.ctdidLayout = ctdidLayout;
        this.exitItem = exitItem;
        this.line = line;
        this.llAuthItem = llAuthItem;
        this.titleContent = titleContent;
        this.tvAuthTip = tvAuthTip;
        this.unregisterItem = unregisterItem;
        this.wechatItem = wechatItem;
        this.wechatTip = wechatTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root as LinearLayout, narrowing ViewBinding's View return type.
        return rootView;
    }

    @NonNull
    public static ActivityCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent-derived layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent only contributes layout params here.
        View root = inflater.inflate(R.layout.activity_count, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCountBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; on the first missing one, report its id.
        int id;
        // With fifteen lookups, only the first absent id in the written order is reported; for
        // example, if both exit_item and tv_auth_tip are missing, the break at exit_item leaves id
        // equal to R.id.exit_item and tv_auth_tip is never checked.
        missingId: {
            id = R.id.btn_return;
            TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.chang_mobile_item;
            LinearLayout changMobileItem = ViewBindings.findChildViewById(rootView, id);
            if (changMobileItem == null) {
                break missingId;
            }

            id = R.id.chang_mobile_tip;
            TextView changMobileTip = ViewBindings.findChildViewById(rootView, id);
            if (changMobileTip == null) {
                break missingId;
            }

            id = R.id.chang_password_item;
            LinearLayout changPasswordItem = ViewBindings.findChildViewById(rootView, id);
            if (changPasswordItem == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ctdid_item;
            LinearLayout ctdidItem = ViewBindings.findChildViewById(rootView, id);
            if (ctdidItem == null) {
                break missingId;
            }

            id = R.id.ctdid_layout;
            LinearLayout ctdidLayout = ViewBindings.findChildViewById(rootView, id);
            if (ctdidLayout == null) {
                break missingId;
            }

            id = R.id.exit_item;
            LinearLayout exitItem = ViewBindings.findChildViewById(rootView, id);
            if (exitItem == null) {
                break missingId;
            }

            id = R.id.line;
            // Declared as View, this lookup accepts any view class and can fail only when no view
            // carries the id.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_auth_item;
            LinearLayout llAuthItem = ViewBindings.findChildViewById(rootView, id);
            if (llAuthItem == null) {
                break missingId;
            }

            id = R.id.title_content;
            RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
            if (titleContent == null) {
                break missingId;
            }

            id = R.id.tv_auth_tip;
            TextView tvAuthTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTip == null) {
                break missingId;
            }

            id = R.id.unregister_item;
            LinearLayout unregisterItem = ViewBindings.findChildViewById(rootView, id);
            if (unregisterItem == null) {
                break missingId;
            }

            id = R.id.wechat_item;
            LinearLayout wechatItem = ViewBindings.findChildViewById(rootView, id);
            if (wechatItem == null) {
                break missingId;
            }

            id = R.id.wechat_tip;
            TextView wechatTip = ViewBindings.findChildViewById(rootView, id);
            if (wechatTip == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws a ClassCastException
            // after all fifteen lookups have passed.
            return new ActivityCountBinding((LinearLayout) rootView, btnReturn, changMobileItem,
                    changMobileTip, changPasswordItem, contentLayout, ctdidItem, ctdidLayout,
                    exitItem, line, llAuthItem, titleContent, tvAuthTip, unregisterItem,
                    wechatItem, wechatTip);
        }
        // The resource name is resolved only on this failure path, and the exception is thrown
        // instead of returning a partial binding.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
