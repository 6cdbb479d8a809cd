/*
 * Gives typed access to eight named views of the custom_qrcodepart_shadow_popup layout under a
 * ConstraintLayout root. The inflate overloads build the tree and call bind, which finds the views
 * in a fixed order and stops at the first one absent; only when all eight exist does it build the
 * holder. The fields are final, so one instance stays tied to the one view tree it was bound to.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class CustomQrcodepartShadowPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final ImageView ivQrcodeId;

  @NonNull
  public final LinearLayout llShareContent;

  @NonNull
  public final LinearLayout llShareWechat;

  @NonNull
  public final RelativeLayout rlShareDestination;

  @NonNull
  public final TextView tvInviteBind;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvShareHint;

  private CustomQrcodepartShadowPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShadow, @NonNull ImageView ivQrcodeId,
      @NonNull LinearLayout llShareContent, @NonNull LinearLayout llShareWechat,
      @NonNull RelativeLayout rlShareDestination, @NonNull TextView tvInviteBind,
      @NonNull TextView tvSaying, @NonNull TextView tvShareHint) {
    this.rootView = rootView;
    this.flShadow = flShadow;
    this.ivQrcodeId = ivQrcodeId;
    this.llShareContent = llShareContent;
    this.llShareWechat = llShareWechat;
    this.rlShareDestination = rlShareDestination;
    this.tvInviteBind = tvInviteBind;
    this.tvSaying = tvSaying;
    this.tvShareHint = tvShareHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomQrcodepartShadowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomQrcodepartShadowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets matching layout parameters. Attachment is explicit
    // below and requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.custom_qrcodepart_shadow_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomQrcodepartShadowPopupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from fl_shadow to tv_share_hint. If, say, ll_share_content is absent, the break
    // leaves id equal to that ID, and the remaining five views are never searched.
    missingId: {
      // findChildViewById searches beneath the root, so each ID must belong to a descendant rather
      // than to the root view itself.
      id = R.id.fl_shadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      id = R.id.iv_qrcode_id;
      ImageView ivQrcodeId = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcodeId == null) {
        break missingId;
      }

      id = R.id.ll_share_content;
      LinearLayout llShareContent = ViewBindings.findChildViewById(rootView, id);
      if (llShareContent == null) {
        break missingId;
      }

      id = R.id.ll_share_wechat;
      LinearLayout llShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (llShareWechat == null) {
        break missingId;
      }

      id = R.id.rl_share_destination;
      RelativeLayout rlShareDestination = ViewBindings.findChildViewById(rootView, id);
      if (rlShareDestination == null) {
        break missingId;
      }

      id = R.id.tv_invite_bind;
      TextView tvInviteBind = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteBind == null) {
        break missingId;
      }

      id = R.id.tv_saying;
      TextView tvSaying = ViewBindings.findChildViewById(rootView, id);
      if (tvSaying == null) {
        break missingId;
      }

      id = R.id.tv_share_hint;
      TextView tvShareHint = ViewBindings.findChildViewById(rootView, id);
      if (tvShareHint == null) {
        break missingId;
      }

      // All eight references are non-null here. The ConstraintLayout cast is the last check and
      // throws ClassCastException if the layout's root type differs.
      return new CustomQrcodepartShadowPopupBinding((ConstraintLayout) rootView, flShadow,
          ivQrcodeId, llShareContent, llShareWechat, rlShareDestination, tvInviteBind, tvSaying,
          tvShareHint);
    }
    // This point is reached only via break, so id always refers to a view that was searched for
    // and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
