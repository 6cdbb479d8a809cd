/*
 * Binds the rename_file_name_popup resource: two text-view buttons, a CleanEditText input and a
 * count label under a linear-layout root. It follows the same path as the other bindings: inflate
 * detached, optionally add to the parent, then resolve each id in order. Construction happens only
 * after all four lookups succeed, and a missing one aborts with a NullPointerException carrying
 * its resource name.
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
import com.dralatro.rbmanager.ui.widget.CleanEditText;

public final class RenameFileNamePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CleanEditText etGroupId;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * btnCancel and btnConfirm are both TextView, so their positions here and in bind's call must
   * stay aligned, or each field would hold the other's view.
   */
  private RenameFileNamePopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull CleanEditText etGroupId,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etGroupId = etGroupId;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenameFileNamePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenameFileNamePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attach is false, so the addView below performs the
    // single attach.
    View root = inflater.inflate(R.layout.rename_file_name_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenameFileNamePopupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_group_id;
      // The lookup result is cast to CleanEditText at this assignment, so the layout's et_group_id
      // view must be that widget or a subclass; a plain EditText here throws ClassCastException.
      CleanEditText etGroupId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupId == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      return new RenameFileNamePopupBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etGroupId, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
