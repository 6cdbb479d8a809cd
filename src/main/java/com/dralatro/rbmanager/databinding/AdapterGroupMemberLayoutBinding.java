/*
 * Wraps one inflated adapter_group_member_layout tree and keeps direct references to its four
 * child views, so callers do not search the tree again. Instances come only from inflate or bind.
 * inflate builds the tree and passes its root to bind. bind looks up each child under that root in
 * a fixed order, then either returns a filled binding or throws. Every reference is final and set
 * once, so a binding stays tied to the tree it was built from.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * getRoot returns the root of that tree, and the public fields expose the child views that bind
 * found under it.
 */
public final class AdapterGroupMemberLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout infoContent;

  @NonNull
  public final TextView model;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * The arguments are positional and two of them are TextViews, so a call that swaps model and
   * userName would still compile but would bind each field to the wrong view.
   */
  private AdapterGroupMemberLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoContent, @NonNull TextView model, @NonNull ImageView userIcon,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.infoContent = infoContent;
    this.model = model;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupMemberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller wants the view attached. With true,
    // LayoutInflater returns the parent instead of the layout's own root, and bind needs that
    // root. The parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.adapter_group_member_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupMemberLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a lookup returns null and control leaves the block, id
    // still names the missing view. Only the first missing view, in this order, is reported.
    missingId: {
      id = R.id.info_content;
      LinearLayout infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterGroupMemberLayoutBinding((LinearLayout) rootView, infoContent, model,
          userIcon, userName);
    }
    // getResourceName turns the int id into a readable name. For example, if user_name is absent,
    // the first three lookups pass and id holds R.id.user_name. The message then ends with a name
    // of the form package:id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
