/*
 * Inflates clearnotes_popup and binds four text views: cancel, confirm, info and title. The
 * inflate overloads produce the root and pass it to bind. bind walks the four IDs in order and
 * builds the binding only if all of them resolve; otherwise it throws a NullPointerException
 * naming the first unresolved ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ClearnotesPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four text views; each is set once in the constructor and never reassigned.
   */
  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvConfirmId;

  @NonNull
  public final TextView tvInfoId;

  @NonNull
  public final TextView tvTitleId;

  private ClearnotesPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelId,
      @NonNull TextView tvConfirmId, @NonNull TextView tvInfoId, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.tvCancelId = tvCancelId;
    this.tvConfirmId = tvConfirmId;
    this.tvInfoId = tvInfoId;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClearnotesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is not attached and no container layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClearnotesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the popup root instead of a container, which bind relies on.
    View root = inflater.inflate(R.layout.clearnotes_popup, parent, false);
    if (attachToParent) {
      // Must not be reached with a null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClearnotesPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Order here is cancel, confirm, info, title. With tv_confirm_id and tv_title_id both
      // missing, the error names tv_confirm_id only.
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

      id = R.id.tv_info_id;
      TextView tvInfoId = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoId == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // Requires the popup's root element to be a LinearLayout. Another type throws a
      // ClassCastException here.
      return new ClearnotesPopupBinding((LinearLayout) rootView, tvCancelId, tvConfirmId, tvInfoId,
          tvTitleId);
    }
    // Converts the failing numeric ID into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
