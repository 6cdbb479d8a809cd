/*
 * Binds an inspect_operate_tiezhi tree, a LinearLayout root with an ImageView and a TextView,
 * using the same child IDs as InspectOperateHuabiBinding. inflate builds the tree and calls bind.
 * bind resolves both children, then builds the binding or throws, naming the first missing one.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class InspectOperateTiezhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field shares its ID with the field of the same name in InspectOperateHuabiBinding. It is
   * found only under this layout's root, so the two bindings never return each other's views.
   */
  @NonNull
  public final ImageView ivInsperatePaster;

  @NonNull
  public final TextView tvInsperatePaster;

  private InspectOperateTiezhiBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInsperatePaster, @NonNull TextView tvInsperatePaster) {
    this.rootView = rootView;
    this.ivInsperatePaster = ivInsperatePaster;
    this.tvInsperatePaster = tvInsperatePaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InspectOperateTiezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectOperateTiezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params. Adding the view happens afterwards, and only when
    // attachToParent is set.
    View root = inflater.inflate(R.layout.inspect_operate_tiezhi, parent, false);
    if (attachToParent) {
      // This requires a non-null parent. The one-argument overload never reaches it because it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectOperateTiezhiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each search, so a break leaves the failing ID in it. If the ImageView
    // is missing, the TextView is not searched.
    missingId: {
      id = R.id.iv_insperate_paster;
      ImageView ivInsperatePaster = ViewBindings.findChildViewById(rootView, id);
      if (ivInsperatePaster == null) {
        break missingId;
      }

      id = R.id.tv_insperate_paster;
      TextView tvInsperatePaster = ViewBindings.findChildViewById(rootView, id);
      if (tvInsperatePaster == null) {
        break missingId;
      }

      // The root is cast only once both children are found. A root of another type throws
      // ClassCastException here.
      return new InspectOperateTiezhiBinding((LinearLayout) rootView, ivInsperatePaster,
          tvInsperatePaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The full package:id/name of the missing view appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
