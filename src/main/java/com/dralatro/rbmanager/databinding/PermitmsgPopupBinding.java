/*
 * Gives typed access to the permitmsg_popup views: one EditText and three TextViews under a
 * LinearLayout root. Callers either inflate the layout, which then calls bind, or call bind on a
 * view tree they already have. bind checks the four IDs in order and throws on the first one
 * missing, so a returned binding never holds a null field.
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

/**
 * A view binding class for the layout {@code res/layout/permitmsg_popup.xml}.
 */
public final class PermitmsgPopupBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view for the ID {@code et_msg_id}.
   */
  @NonNull
  public final EditText etMsgId;

  /**
   * The view for the ID {@code tv_cancel_id}.
   */
  @NonNull
  public final TextView tvCancelId;

  /**
   * The view for the ID {@code tv_confirm_id}.
   */
  @NonNull
  public final TextView tvConfirmId;

  /**
   * The view for the ID {@code tv_title_id}.
   */
  @NonNull
  public final TextView tvTitleId;

  /**
   * Private; bind is its only caller and passes views it has already checked.
   */
  private PermitmsgPopupBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsgId,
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
  public static PermitmsgPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermitmsgPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the popup's own root, not parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.permitmsg_popup, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root has already been added to parent whenever attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static PermitmsgPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks to this label's end, leaving id set to the ID of the absent view.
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

      // The cast to LinearLayout requires the layout's top element to be a LinearLayout.
      return new PermitmsgPopupBinding((LinearLayout) rootView, etMsgId, tvCancelId, tvConfirmId,
          tvTitleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
