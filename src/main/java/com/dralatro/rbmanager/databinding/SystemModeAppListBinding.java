/*
 * Binds the system_mode_app_list layout, rooted at a RelativeLayout, to an app icon, an app name
 * and a SwitchButton from the com.suke.widget library. inflate creates the view tree and passes it
 * to bind. bind resolves the two leading children, takes the root itself as the root field, then
 * resolves the switch. It returns the binding only if every lookup succeeded.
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
import com.suke.widget.SwitchButton;

public final class SystemModeAppListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  /**
   * The same RelativeLayout as rootView and getRoot. It is filled by casting, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final SwitchButton sbEnId;

  private SystemModeAppListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appIcon,
      @NonNull TextView appName, @NonNull RelativeLayout root, @NonNull SwitchButton sbEnId) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appName = appName;
    this.root = root;
    this.sbEnId = sbEnId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemModeAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemModeAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created detached, with parent used only for layout parameters. The following
    // addView attaches it on request, and fails with a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.system_mode_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemModeAppListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id keeps the one being tried. If sb_en_id is missing, the
    // message names sb_en_id, because app_icon and app_name were already found.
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

      // The cast happens between lookups. A root of another type throws ClassCastException before
      // sb_en_id is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sb_en_id;
      SwitchButton sbEnId = ViewBindings.findChildViewById(rootView, id);
      if (sbEnId == null) {
        break missingId;
      }

      return new SystemModeAppListBinding((RelativeLayout) rootView, appIcon, appName, root,
          sbEnId);
    }
    // The exception is a NullPointerException carrying the resource name of the first missing id,
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
