/*
 * Gives typed access to the mine_permission_adapter_layout resource: a RelativeLayout root holding
 * two TextViews, one for the permission name and one for its status. Both inflate overloads
 * inflate the layout and then call bind. Callers can also pass bind a view that was inflated
 * elsewhere. bind looks up both children once and stores them in final fields, so later access
 * needs no further lookups. A missing child fails at bind time, not when a field is first used.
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

public final class MinePermissionAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPermissionName;

  @NonNull
  public final TextView tvPermissionStatus;

  private MinePermissionAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPermissionName, @NonNull TextView tvPermissionStatus) {
    this.rootView = rootView;
    this.tvPermissionName = tvPermissionName;
    this.tvPermissionStatus = tvPermissionStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePermissionAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePermissionAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without adding the view. The addView call
    // below does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mine_permission_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePermissionAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new MinePermissionAdapterLayoutBinding((RelativeLayout) rootView, tvPermissionName,
          tvPermissionStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
