/*
 * Maps the lossmsg_popup layout, a LinearLayout root holding one EditText and three TextViews. The
 * inflate overloads create the view tree and pass it to bind. bind looks up the four children in a
 * fixed order and builds the holder only when all are found. The holder keeps only view references
 * and no state of its own, so binding the same tree again yields a new holder over the same views.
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

public final class LossmsgPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsgId;

  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvConfirmId;

  @NonNull
  public final TextView tvTitleId;

  /**
   * Private, so instances come only from bind, which passes each argument after a non-null check.
   */
  private LossmsgPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsgId,
      @NonNull TextView tvCancelId, @NonNull TextView tvConfirmId, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.etMsgId = etMsgId;
    this.tvCancelId = tvCancelId;
    this.tvConfirmId = tvConfirmId;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LossmsgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LossmsgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lossmsg_popup, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the root is added only after
      // inflation so bind still receives the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LossmsgPopupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.et_msg_id;
      EditText etMsgId = ViewBindings.findChildViewById(rootView, id);
      if (etMsgId == null) {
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

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      return new LossmsgPopupBinding((LinearLayout) rootView, etMsgId, tvCancelId, tvConfirmId,
          tvTitleId);
    }
    // Lookups run et_msg_id, tv_cancel_id, tv_confirm_id, tv_title_id; if the last two are both
    // absent, the message names tv_confirm_id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
