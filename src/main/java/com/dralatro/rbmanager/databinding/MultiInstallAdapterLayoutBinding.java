/*
 * Gives typed access to multi_install_adapter_layout: a LinearLayout root holding one ImageView
 * and two TextViews. Both inflate overloads inflate the layout and pass it to bind, which also
 * accepts a view inflated elsewhere. bind resolves the three children once, in field order, so
 * callers reach them through final fields without repeated lookups. Any missing child aborts
 * construction with an exception naming that child.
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

public final class MultiInstallAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconId;

  @NonNull
  public final TextView tvAppnameId;

  @NonNull
  public final TextView tvRemoveId;

  private MultiInstallAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconId, @NonNull TextView tvAppnameId, @NonNull TextView tvRemoveId) {
    this.rootView = rootView;
    this.ivIconId = ivIconId;
    this.tvAppnameId = tvAppnameId;
    this.tvRemoveId = tvRemoveId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiInstallAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiInstallAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching. addView then attaches
    // explicitly, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.multi_install_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiInstallAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      id = R.id.tv_appname_id;
      TextView tvAppnameId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppnameId == null) {
        break missingId;
      }

      // This child is checked last. If only it is absent, the two earlier results are discarded,
      // id at the break is R.id.tv_remove_id, and the message below names it.
      id = R.id.tv_remove_id;
      TextView tvRemoveId = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveId == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other type throws
      // ClassCastException.
      return new MultiInstallAdapterLayoutBinding((LinearLayout) rootView, ivIconId, tvAppnameId,
          tvRemoveId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
