/*
 * Wraps the order-item layout, a LinearLayout holding one image and one text, and exposes both as
 * typed fields. inflate turns the layout resource into a view tree and hands it to bind. bind
 * finds the image and then the text, stops at the first one that is absent, and throws with that
 * view's resource name. Otherwise it returns a holder whose references never change.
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

public final class ViewMomOrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMomOrderItemImg;

  @NonNull
  public final TextView tvMomOrderItemText;

  private ViewMomOrderItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMomOrderItemImg, @NonNull TextView tvMomOrderItemText) {
    this.rootView = rootView;
    this.ivMomOrderItemImg = ivMomOrderItemImg;
    this.tvMomOrderItemText = tvMomOrderItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMomOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMomOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters. Attaching happens below when attachToParent is
    // true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.view_mom_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMomOrderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_mom_order_item_img;
      ImageView ivMomOrderItemImg = ViewBindings.findChildViewById(rootView, id);
      // Example: if the image is present but the text is missing, this check passes, id becomes
      // the text's id, the next check breaks out, and the message names the text id.
      if (ivMomOrderItemImg == null) {
        break missingId;
      }

      id = R.id.tv_mom_order_item_text;
      TextView tvMomOrderItemText = ViewBindings.findChildViewById(rootView, id);
      if (tvMomOrderItemText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and it runs only after both
      // children have been found.
      return new ViewMomOrderItemBinding((LinearLayout) rootView, ivMomOrderItemImg,
          tvMomOrderItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
