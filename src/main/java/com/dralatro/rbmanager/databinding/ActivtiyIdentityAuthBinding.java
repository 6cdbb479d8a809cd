/*
 * Binds the activtiy_identity_auth layout, which holds a LinearLayout root, a button TextView, two
 * CleanEditText fields and a tip TextView. inflate creates the view tree and calls bind, which
 * finds the four required children or throws with the name of the first missing one.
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

/**
 * Every child field is public and final, and each is set once from a lookup that bind has checked
 * for null.
 */
public final class ActivtiyIdentityAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAuth;

  /**
   * Declared as CleanEditText, so the layout must use that class or a subclass of it for this id,
   * or bind fails with a ClassCastException.
   */
  @NonNull
  public final CleanEditText etIdCode;

  @NonNull
  public final CleanEditText etName;

  @NonNull
  public final TextView tvTip;

  private ActivtiyIdentityAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAuth,
      @NonNull CleanEditText etIdCode, @NonNull CleanEditText etName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etIdCode = etIdCode;
    this.etName = etName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyIdentityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and any attaching happens through the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activtiy_identity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for the four children in the order btn_auth, et_id_code, et_name, tv_tip, and stops
   * at the first one that is absent.
   */
  @NonNull
  public static ActivtiyIdentityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_auth;
      TextView btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.et_id_code;
      CleanEditText etIdCode = ViewBindings.findChildViewById(rootView, id);
      if (etIdCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      CleanEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four children are found.
      return new ActivtiyIdentityAuthBinding((LinearLayout) rootView, btnAuth, etIdCode, etName,
          tvTip);
    }
    // Example: if et_id_code is absent, the break leaves id at R.id.et_id_code, so that is the
    // name reported even if et_name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
