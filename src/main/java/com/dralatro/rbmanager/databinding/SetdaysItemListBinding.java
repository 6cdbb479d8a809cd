/*
 * Wraps setdays_item_list, a LinearLayout root with an ImageView and a TextView, in typed final
 * fields. Instances come only from bind, which inflate calls after creating the views. bind finds
 * iv_dlgsel_id, then tv_id, and throws for the first one absent.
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

public final class SetdaysItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDlgselId;

  @NonNull
  public final TextView tvId;

  private SetdaysItemListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDlgselId,
      @NonNull TextView tvId) {
    this.rootView = rootView;
    this.ivDlgselId = ivDlgselId;
    this.tvId = tvId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetdaysItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetdaysItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps the inflater build layout params but is not attached to yet, so bind
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.setdays_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetdaysItemListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_dlgsel_id;
      ImageView ivDlgselId = ViewBindings.findChildViewById(rootView, id);
      if (ivDlgselId == null) {
        break missingId;
      }

      // Reassigning id before the lookup is what lets the exception below name tv_id when only
      // this view is missing, for example after iv_dlgsel_id was found.
      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      return new SetdaysItemListBinding((LinearLayout) rootView, ivDlgselId, tvId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
