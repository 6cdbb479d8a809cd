/*
 * Binds a list_item_uninstall_list row, whose root is a RelativeLayout, to two ImageViews and two
 * TextViews found by id. Inflation goes through inflate, which may add the root to a parent before
 * handing it to bind. bind resolves app_icon, app_name, status_text and uninstall_icon in that
 * order. It returns a binding only when all four are present; otherwise it throws a
 * NullPointerException that names the first id missing.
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

public final class ListItemUninstallListBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, this row's root must be a RelativeLayout, because
   * bind casts to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView uninstallIcon;

  private ListItemUninstallListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull TextView statusText,
      @NonNull ImageView uninstallIcon) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.statusText = statusText;
    this.uninstallIcon = uninstallIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUninstallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUninstallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached inside inflate, so bind always receives the row root; adding it
    // to parent happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_item_uninstall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUninstallListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.app_icon;
      // A view under this id that is not an ImageView throws ClassCastException at this assignment
      // instead of counting as missing.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.uninstall_icon;
      ImageView uninstallIcon = ViewBindings.findChildViewById(rootView, id);
      if (uninstallIcon == null) {
        break missingId;
      }

      // The cast checks the root type only here, after all four children were found.
      return new ListItemUninstallListBinding((RelativeLayout) rootView, appIcon, appName,
          statusText, uninstallIcon);
    }
    // Turns the id left by the break into its qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
