/*
 * Binds the parent_permission_adapter_layout layout: a RelativeLayout root holding a SwitchButton,
 * a plain View and two TextViews. inflate builds the tree and passes its root to bind, which looks
 * up the four children in a fixed order and builds the binding only when all are present. The
 * first missing id ends the lookup and is reported in a NullPointerException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ParentPermissionAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * SwitchButton comes from the com.suke.widget library. Its lookup is typed by the assignment, so
   * a view of another class under sb_permission_status throws ClassCastException in bind.
   */
  @NonNull
  public final SwitchButton sbPermissionStatus;

  /**
   * This field is typed only as View, so callers need a cast to use any widget-specific methods.
   */
  @NonNull
  public final View switchStatusCopy;

  @NonNull
  public final TextView tvPermissionName;

  @NonNull
  public final TextView tvPermissionStatus;

  private ParentPermissionAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SwitchButton sbPermissionStatus, @NonNull View switchStatusCopy,
      @NonNull TextView tvPermissionName, @NonNull TextView tvPermissionStatus) {
    this.rootView = rootView;
    this.sbPermissionStatus = sbPermissionStatus;
    this.switchStatusCopy = switchStatusCopy;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionStatus = tvPermissionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot() to a container, for
   * example a list item holder.
   */
  @NonNull
  public static ParentPermissionAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentPermissionAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so bind receives the row root rather than the parent.
    // attachToParent adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.parent_permission_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentPermissionAdapterLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id and report it below.
    int id;
    // The ids are checked in the order sb_permission_status, switch_status_copy,
    // tv_permission_name, tv_permission_status. If, say, the last two are both missing, only
    // tv_permission_name is reported.
    missingId: {
      id = R.id.sb_permission_status;
      SwitchButton sbPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sbPermissionStatus == null) {
        break missingId;
      }

      id = R.id.switch_status_copy;
      View switchStatusCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchStatusCopy == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionName == null) {
        break missingId;
      }

      id = R.id.tv_permission_status;
      TextView tvPermissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionStatus == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, and all four children reaching here are non-null.
      return new ParentPermissionAdapterLayoutBinding((RelativeLayout) rootView, sbPermissionStatus,
          switchStatusCopy, tvPermissionName, tvPermissionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
