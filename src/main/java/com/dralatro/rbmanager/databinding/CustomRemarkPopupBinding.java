/*
 * Binds the custom_remark_popup layout, exposing its EditText and a close TextView alongside the
 * LinearLayout root. The inflate overloads produce the tree, and bind resolves et_remark_id then
 * tv_close, throwing if either is missing, so any returned instance has both.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class CustomRemarkPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etRemarkId;

  @NonNull
  public final TextView tvClose;

  private CustomRemarkPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemarkId,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.etRemarkId = etRemarkId;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomRemarkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRemarkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets matching layout parameters; adding
    // the root to it happens in the next step.
    View root = inflater.inflate(R.layout.custom_remark_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomRemarkPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_remark_id;
      EditText etRemarkId = ViewBindings.findChildViewById(rootView, id);
      if (etRemarkId == null) {
        break missingId;
      }

      // This lookup is reached only once et_remark_id has been found. If tv_close is then missing,
      // id names it for the error message.
      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root type. Any other root type throws
      // ClassCastException after both lookups pass.
      return new CustomRemarkPopupBinding((LinearLayout) rootView, etRemarkId, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
