/*
 * Binds the adapter_group_check_layout view tree to a holder with an ImageButton, an ImageView and
 * a TextView found by id, plus groupCheckRootId, which is the root LinearLayout itself. Both
 * inflate overloads end in bind, and bind throws NullPointerException naming the first required id
 * it cannot find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AdapterGroupCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnGroupDetailId;

  @NonNull
  public final LinearLayout groupCheckRootId;

  @NonNull
  public final ImageView ivGroupRadio;

  @NonNull
  public final TextView tvGroupNameId;

  private AdapterGroupCheckLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnGroupDetailId, @NonNull LinearLayout groupCheckRootId,
      @NonNull ImageView ivGroupRadio, @NonNull TextView tvGroupNameId) {
    this.rootView = rootView;
    this.btnGroupDetailId = btnGroupDetailId;
    this.groupCheckRootId = groupCheckRootId;
    this.ivGroupRadio = ivGroupRadio;
    this.tvGroupNameId = tvGroupNameId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned root is the inflated view;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_group_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first missing one breaks out with id set to it, so
    // later ids are not checked.
    missingId: {
      id = R.id.btn_group_detail_id;
      ImageButton btnGroupDetailId = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupDetailId == null) {
        break missingId;
      }

      // No lookup is done for this field: the root is reused, so it and getRoot share one object
      // and the root's own id is not verified; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout groupCheckRootId = (LinearLayout) rootView;

      id = R.id.iv_group_radio;
      ImageView ivGroupRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupRadio == null) {
        break missingId;
      }

      id = R.id.tv_group_name_id;
      TextView tvGroupNameId = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameId == null) {
        break missingId;
      }

      return new AdapterGroupCheckLayoutBinding((LinearLayout) rootView, btnGroupDetailId,
          groupCheckRootId, ivGroupRadio, tvGroupNameId);
    }
    // The error text is built from the resource name of the id the break left behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
