/*
 * Binds list_item_app_info_section_list_layout, a LinearLayout row holding app icon, name, status,
 * selection and right-side icons, plus an llNoFind container with its tvNoFind text. inflate
 * builds the tree and calls bind. bind searches for eight children by id in a fixed order, sets
 * root to the top view itself, and constructs the binding only once all are found. The first
 * absent id ends the search and is reported by resource name in a NullPointerException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemAppInfoSectionListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * This field is required like every other one: if the layout lacks ll_no_find, bind throws.
   */
  @NonNull
  public final LinearLayout llNoFind;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout rightLayout;

  /**
   * This is the same object that getRoot() returns; bind does not search for it by id.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvNoFind;

  private ListItemAppInfoSectionListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull LinearLayout llNoFind,
      @NonNull ImageView rightIcon, @NonNull FrameLayout rightLayout, @NonNull LinearLayout root,
      @NonNull ImageView selectIcon, @NonNull TextView statusText, @NonNull TextView tvNoFind) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.llNoFind = llNoFind;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.root = root;
    this.selectIcon = selectIcon;
    this.statusText = statusText;
    this.tvNoFind = tvNoFind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppInfoSectionListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppInfoSectionListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the return value is the item view itself. Passing true would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.list_item_app_info_section_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppInfoSectionListLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_no_find;
      LinearLayout llNoFind = ViewBindings.findChildViewById(rootView, id);
      if (llNoFind == null) {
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

      // There is no lookup here, so this step cannot break to the error path. It fails only with a
      // ClassCastException if the top view is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_no_find;
      TextView tvNoFind = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFind == null) {
        break missingId;
      }

      return new ListItemAppInfoSectionListLayoutBinding((LinearLayout) rootView, appIcon, appName,
          llNoFind, rightIcon, rightLayout, root, selectIcon, statusText, tvNoFind);
    }
    // Only the earliest failure in search order is reported. For example, if both select_icon and
    // tv_no_find are missing, id is R.id.select_icon when the block exits, because select_icon is
    // searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
