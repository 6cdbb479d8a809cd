/*
 * Binds the inspect_operate_wenzi layout to typed view references: a LinearLayout root with one
 * ImageView and one TextView. Both inflate methods end in bind, so every route that builds an
 * instance first checks that each required child exists, and a missing child raises a
 * NullPointerException naming it.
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

public final class InspectOperateWenziBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInsperatePaster;

  @NonNull
  public final TextView tvInsperatePaster;

  private InspectOperateWenziBinding(@NonNull LinearLayout rootView,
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
  public static InspectOperateWenziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InspectOperateWenziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The parent, when given, only supplies layout params, and
    // attaching happens afterwards through addView. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.inspect_operate_wenzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InspectOperateWenziBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID just searched for, so breaking out of this block leaves it naming the first
    // missing view in field order.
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

      return new InspectOperateWenziBinding((LinearLayout) rootView, ivInsperatePaster,
          tvInsperatePaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
