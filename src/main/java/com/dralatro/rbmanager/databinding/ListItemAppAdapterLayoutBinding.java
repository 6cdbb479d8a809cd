/*
 * Binds list_item_app_adapter_layout, a LinearLayout row that shows an app icon, a name, a status
 * text and a right-side icon inside a FrameLayout. inflate produces the view tree and passes it to
 * bind. bind looks up five children by id, reuses the top view as the root field, and throws a
 * NullPointerException that names the first id it cannot find.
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

public final class ListItemAppAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final FrameLayout rightLayout;

  /**
   * Unlike the other fields, this one is not looked up by id: bind sets it to the same view that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView statusText;

  private ListItemAppAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull ImageView rightIcon,
      @NonNull FrameLayout rightLayout, @NonNull LinearLayout root,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.root = root;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and attaching is done by hand. Passing true
    // would make the inflater return parent instead of the item view, and bind would then search
    // the wrong tree.
    View root = inflater.inflate(R.layout.list_item_app_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppAdapterLayoutBinding bind(@NonNull View rootView) {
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

      // This view is taken straight from rootView with no id lookup, so there is no missing id to
      // report here. A top view of the wrong type fails at this cast with a ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      // This lookup runs after the cast above, so a layout with the wrong top view throws before
      // status_text is ever searched.
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ListItemAppAdapterLayoutBinding((LinearLayout) rootView, appIcon, appName,
          rightIcon, rightLayout, root, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
