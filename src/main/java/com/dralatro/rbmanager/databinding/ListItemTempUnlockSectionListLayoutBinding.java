/*
 * Binds list_item_temp_unlock_section_list_layout, a RelativeLayout row, to its app icon and name,
 * a right icon, a set icon and a time TextView. The inflate overloads build the tree and call
 * bind, which finds the five children in field order and fails with a NullPointerException naming
 * the first absent id. The field root is the RelativeLayout root itself, so it shares the object
 * held in rootView.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemTempUnlockSectionListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Same instance as rootView. bind fills it from the root by cast, so it is never searched for.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView setIcon;

  @NonNull
  public final TextView time;

  private ListItemTempUnlockSectionListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout root, @NonNull ImageView setIcon, @NonNull TextView time) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.rightIcon = rightIcon;
    this.root = root;
    this.setIcon = setIcon;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTempUnlockSectionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTempUnlockSectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on the inflater, so the returned view is the row root. The flag is
    // honoured by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_temp_unlock_section_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTempUnlockSectionListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      // This field is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here, after app_icon, app_name and right_icon were already found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.set_icon;
      ImageView setIcon = ViewBindings.findChildViewById(rootView, id);
      if (setIcon == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ListItemTempUnlockSectionListLayoutBinding((RelativeLayout) rootView, appIcon,
          appName, rightIcon, root, setIcon, time);
    }
    // id is the first lookup that failed. For example, a missing set_icon reports that name, and
    // time is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
