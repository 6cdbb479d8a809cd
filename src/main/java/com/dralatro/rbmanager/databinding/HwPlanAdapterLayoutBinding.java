/*
 * Binds a hw_plan_adapter_layout tree, a LinearLayout root with eight required descendants: four
 * ImageViews, a CardView, a RelativeLayout and three TextViews. Both inflate overloads pass the
 * built tree to bind. bind looks up every child in a fixed order and calls the private constructor
 * only when all eight are found; otherwise it throws, naming the first missing ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class HwPlanAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFileType;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final CardView planCardView;

  @NonNull
  public final ImageView planIconIv;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvPlanNum;

  @NonNull
  public final TextView tvPlanState;

  @NonNull
  public final TextView tvPlanSub;

  /**
   * Private, so every binding comes from bind with all eight views present.
   */
  private HwPlanAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFileType, @NonNull ImageView ivFinish,
      @NonNull CardView planCardView, @NonNull ImageView planIconIv,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvPlanNum,
      @NonNull TextView tvPlanState, @NonNull TextView tvPlanSub) {
    this.rootView = rootView;
    this.ivFileType = ivFileType;
    this.ivFinish = ivFinish;
    this.planCardView = planCardView;
    this.planIconIv = planIconIv;
    this.rlContent = rlContent;
    this.tvPlanNum = tvPlanNum;
    this.tvPlanState = tvPlanState;
    this.tvPlanSub = tvPlanSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwPlanAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwPlanAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is always inflated unattached and is added
    // afterwards, only when attachToParent is set.
    View root = inflater.inflate(R.layout.hw_plan_adapter_layout, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent; the two-argument path with a null parent reaches it
      // only if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwPlanAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves the failing ID in id. For
    // example, if plan_cardView is missing, iv_file_type and iv_finish have already been found but
    // are dropped, and the rest are not searched.
    missingId: {
      id = R.id.iv_file_type;
      ImageView ivFileType = ViewBindings.findChildViewById(rootView, id);
      if (ivFileType == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.plan_cardView;
      CardView planCardView = ViewBindings.findChildViewById(rootView, id);
      if (planCardView == null) {
        break missingId;
      }

      id = R.id.plan_icon_iv;
      ImageView planIconIv = ViewBindings.findChildViewById(rootView, id);
      if (planIconIv == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The remaining lookups follow the same pattern. For a tree missing only tv_plan_sub, seven
      // views are found before the eighth check breaks.
      id = R.id.tv_plan_num;
      TextView tvPlanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanNum == null) {
        break missingId;
      }

      id = R.id.tv_plan_state;
      TextView tvPlanState = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanState == null) {
        break missingId;
      }

      id = R.id.tv_plan_sub;
      TextView tvPlanSub = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanSub == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found. A non-LinearLayout root throws
      // ClassCastException here.
      return new HwPlanAdapterLayoutBinding((LinearLayout) rootView, ivFileType, ivFinish,
          planCardView, planIconIv, rlContent, tvPlanNum, tvPlanState, tvPlanSub);
    }
    // getResourceName turns the stored ID into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
