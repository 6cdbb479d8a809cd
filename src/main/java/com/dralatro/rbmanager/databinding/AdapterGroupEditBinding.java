/*
 * Binds the adapter_group_edit view tree to a holder with typed references to an ImageButton, an
 * EditText and an ImageView under a LinearLayout root. The inflate overloads feed bind, which
 * resolves the three children in order and throws NullPointerException naming the first absent id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AdapterGroupEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnGroupDelId;

  @NonNull
  public final EditText etGroupNameId;

  @NonNull
  public final ImageView ivGroupArrow;

  private AdapterGroupEditBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnGroupDelId, @NonNull EditText etGroupNameId,
      @NonNull ImageView ivGroupArrow) {
    this.rootView = rootView;
    this.btnGroupDelId = btnGroupDelId;
    this.etGroupNameId = etGroupNameId;
    this.ivGroupArrow = ivGroupArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the result stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupEditBinding bind(@NonNull View rootView) {
    int id;
    // If et_group_name_id is absent, the break leaves id on it and the message reports that name;
    // iv_group_arrow is then never looked up.
    missingId: {
      id = R.id.btn_group_del_id;
      ImageButton btnGroupDelId = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupDelId == null) {
        break missingId;
      }

      id = R.id.et_group_name_id;
      // A view with this id that is not an EditText throws ClassCastException at this assignment.
      EditText etGroupNameId = ViewBindings.findChildViewById(rootView, id);
      if (etGroupNameId == null) {
        break missingId;
      }

      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      return new AdapterGroupEditBinding((LinearLayout) rootView, btnGroupDelId, etGroupNameId,
          ivGroupArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
