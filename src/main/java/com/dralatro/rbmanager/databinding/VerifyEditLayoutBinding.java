/*
 * Binds verify_edit_layout, a RelativeLayout root holding a send-code TextView, a CleanEditText
 * input, a second TextView and an ImageView. inflate builds the hierarchy and calls bind. bind
 * looks up the four ids in turn and constructs the binding only after all succeed, so a partially
 * bound object is never returned.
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
import com.dralatro.rbmanager.ui.widget.CleanEditText;

public final class VerifyEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSendVerifiCode;

  /**
   * Declared as the project's CleanEditText type, so the view with this id must be an instance of
   * it. A plain EditText with the same id would fail the typed assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CleanEditText etVerifyCode;

  @NonNull
  public final TextView ruleLine;

  @NonNull
  public final ImageView verifyIcon;

  private VerifyEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSendVerifiCode, @NonNull CleanEditText etVerifyCode,
      @NonNull TextView ruleLine, @NonNull ImageView verifyIcon) {
    this.rootView = rootView;
    this.btnSendVerifiCode = btnSendVerifiCode;
    this.etVerifyCode = etVerifyCode;
    this.ruleLine = ruleLine;
    this.verifyIcon = verifyIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the inflated root even when parent
    // is set.
    View root = inflater.inflate(R.layout.verify_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyEditLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If several ids are missing, only the first in the order btn_send_verifi_code,
    // et_verify_code, rule_line, verify_icon is reported.
    missingId: {
      id = R.id.btn_send_verifi_code;
      TextView btnSendVerifiCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerifiCode == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      CleanEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.rule_line;
      TextView ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.verify_icon;
      ImageView verifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifyIcon == null) {
        break missingId;
      }

      return new VerifyEditLayoutBinding((RelativeLayout) rootView, btnSendVerifiCode, etVerifyCode,
          ruleLine, verifyIcon);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
