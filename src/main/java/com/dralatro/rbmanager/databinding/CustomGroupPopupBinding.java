/*
 * Wraps the custom group popup layout: a LinearLayout root with an EditText and two TextViews.
 * inflate() builds R.layout.custom_group_popup and passes it to bind(), which fetches et_group_id,
 * tv_cancel_id and tv_confirm_id in that order into public final fields. The first lookup that
 * returns null stops the sequence and raises a NullPointerException carrying that id's resource
 * name.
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

public final class CustomGroupPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupId;

  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvConfirmId;

  private CustomGroupPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etGroupId,
      @NonNull TextView tvCancelId, @NonNull TextView tvConfirmId) {
    this.rootView = rootView;
    this.etGroupId = etGroupId;
    this.tvCancelId = tvCancelId;
    this.tvConfirmId = tvConfirmId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGroupPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the popup view gets no parent layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGroupPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added to parent below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_group_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGroupPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its null check. For example, if tv_cancel_id is missing, the
    // break happens after the second lookup with id equal to R.id.tv_cancel_id, and tv_confirm_id
    // is never looked up.
    missingId: {
      id = R.id.et_group_id;
      EditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.tv_cancel_id;
      TextView tvCancelId = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelId == null) {
        break missingId;
      }

      id = R.id.tv_confirm_id;
      TextView tvConfirmId = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmId == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the cast needs the root to be a LinearLayout.
      return new CustomGroupPopupBinding((LinearLayout) rootView, etGroupId, tvCancelId,
          tvConfirmId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
