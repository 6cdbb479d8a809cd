/*
 * Binds the hw_assign_list_pic_adapter_layout view tree, a LinearLayout root with two ImageViews,
 * ic_plan_pic and iv_is_video. inflate builds the tree and forwards its root to bind. bind returns
 * an instance with both images set or throws a NullPointerException naming the first one missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class HwAssignListPicAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icPlanPic;

  @NonNull
  public final ImageView ivIsVideo;

  private HwAssignListPicAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icPlanPic, @NonNull ImageView ivIsVideo) {
    this.rootView = rootView;
    this.icPlanPic = icPlanPic;
    this.ivIsVideo = ivIsVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwAssignListPicAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwAssignListPicAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the new root, not parent. A true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.hw_assign_list_pic_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwAssignListPicAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Looked up before iv_is_video, so when both are absent the message names ic_plan_pic.
      id = R.id.ic_plan_pic;
      ImageView icPlanPic = ViewBindings.findChildViewById(rootView, id);
      if (icPlanPic == null) {
        break missingId;
      }

      id = R.id.iv_is_video;
      ImageView ivIsVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVideo == null) {
        break missingId;
      }

      // Requires a LinearLayout root; anything else throws ClassCastException.
      return new HwAssignListPicAdapterLayoutBinding((LinearLayout) rootView, icPlanPic, ivIsVideo);
    }
    // e.g. "com.dralatro.rbmanager:id/iv_is_video".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
