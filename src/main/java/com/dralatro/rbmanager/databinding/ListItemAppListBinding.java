/*
 * Binds list_item_app_list, a RelativeLayout row with an app icon, a name, a right-side icon in a
 * FrameLayout and a selection icon. inflate creates the views and passes them to bind. bind finds
 * the children by id in declared order, uses the top view itself for root, and throws a
 * NullPointerException naming the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemAppListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout rightLayout;

  /**
   * This field holds the same view as rootView, so root and getRoot() can be used interchangeably.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView selectIcon;

  private ListItemAppListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull ImageView rightIcon,
      @NonNull FrameLayout rightLayout, @NonNull RelativeLayout root,
      @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.root = root;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the item view and not parent. The manual add
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_layout;
      FrameLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // This assignment takes the top view directly rather than searching for it, so it cannot
      // trigger the missing-id path. It throws a ClassCastException if the top view is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new ListItemAppListBinding((RelativeLayout) rootView, appIcon, appName, rightIcon,
          rightLayout, root, selectIcon);
    }
    // id names the step that failed. For example, if right_layout is missing, app_icon, app_name
    // and right_icon were found, and the message carries right_layout's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
