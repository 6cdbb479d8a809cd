/*
 * Connects R.layout.hw_header_adapter_layout to a holder of sixteen child views under a
 * LinearLayout root. The children mix layouts, images, text views and a SwitchButton, with three
 * fields kept as plain View. Both inflate overloads build the tree and defer to bind, which looks
 * up the sixteen IDs one by one in a fixed order. The first ID not found ends the lookups and is
 * reported in a NullPointerException. The private constructor runs only when every lookup
 * succeeds, so each field is set exactly once to a found view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class HwHeaderAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout forceModeRl;

  /**
   * Typed as plain View, so any view class with this ID satisfies bind, and callers get only View
   * methods.
   */
  @NonNull
  public final View forceModeView;

  @NonNull
  public final LinearLayout hwAskLl;

  @NonNull
  public final View hwAskView;

  @NonNull
  public final LinearLayout hwMonthSelect;

  @NonNull
  public final ImageView ivForceBtn;

  @NonNull
  public final ImageView ivPlanRightIcon;

  @NonNull
  public final SwitchButton switchForce;

  /**
   * Declared as View, not SwitchButton, so it need not be the same class as switchForce.
   */
  @NonNull
  public final View switchForceCopy;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final TextView tvForce;

  @NonNull
  public final TextView tvPlanDetail;

  @NonNull
  public final TextView tvPlanMonth;

  /**
   * Although named like a text view, this field is a LinearLayout and bind looks it up as one;
   * TextView methods are not available on it.
   */
  @NonNull
  public final LinearLayout tvPlanTitle;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView tvRecentDesc;

  /**
   * Only bind calls this, after every argument was found, so all sixteen fields are non-null.
   * Several arguments share a type, so the compiler cannot catch a swapped order; the argument
   * order must match the field list exactly.
   */
  private HwHeaderAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout forceModeRl, @NonNull View forceModeView,
      @NonNull LinearLayout hwAskLl, @NonNull View hwAskView,
      @NonNull LinearLayout hwMonthSelect, @NonNull ImageView ivForceBtn,
      @NonNull ImageView ivPlanRightIcon, @NonNull SwitchButton switchForce,
      @NonNull View switchForceCopy, @NonNull TextView tvAssign, @NonNull TextView tvForce,
      @NonNull TextView tvPlanDetail, @NonNull TextView tvPlanMonth,
      @NonNull LinearLayout tvPlanTitle, @NonNull TextView tvRecent,
      @NonNull TextView tvRecentDesc) {
    this.rootView = rootView;
    this.forceModeRl = forceModeRl;
    this.forceModeView = forceModeView;
    this.hwAskLl = hwAskLl;
    this.hwAskView = hwAskView;
    this.hwMonthSelect = hwMonthSelect;
    this.ivForceBtn = ivForceBtn;
    this.ivPlanRightIcon = ivPlanRightIcon;
    this.switchForce = switchForce;
    this.switchForceCopy = switchForceCopy;
    this.tvAssign = tvAssign;
    this.tvForce = tvForce;
    this.tvPlanDetail = tvPlanDetail;
    this.tvPlanMonth = tvPlanMonth;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRecent = tvRecent;
    this.tvRecentDesc = tvRecentDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwHeaderAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwHeaderAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it, while false keeps the
    // return value as the layout root for bind.
    View root = inflater.inflate(R.layout.hw_header_adapter_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwHeaderAdapterLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // With sixteen lookups, id is what tells which one failed. Each step sets it before searching,
    // so on a break it holds the failing ID and not the last one found.
    missingId: {
      id = R.id.force_mode_rl;
      RelativeLayout forceModeRl = ViewBindings.findChildViewById(rootView, id);
      if (forceModeRl == null) {
        break missingId;
      }

      id = R.id.force_mode_view;
      View forceModeView = ViewBindings.findChildViewById(rootView, id);
      if (forceModeView == null) {
        break missingId;
      }

      id = R.id.hw_ask_ll;
      LinearLayout hwAskLl = ViewBindings.findChildViewById(rootView, id);
      if (hwAskLl == null) {
        break missingId;
      }

      id = R.id.hw_ask_view;
      View hwAskView = ViewBindings.findChildViewById(rootView, id);
      if (hwAskView == null) {
        break missingId;
      }

      id = R.id.hw_month_select;
      LinearLayout hwMonthSelect = ViewBindings.findChildViewById(rootView, id);
      if (hwMonthSelect == null) {
        break missingId;
      }

      id = R.id.iv_force_btn;
      ImageView ivForceBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivForceBtn == null) {
        break missingId;
      }

      id = R.id.iv_plan_right_icon;
      ImageView ivPlanRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlanRightIcon == null) {
        break missingId;
      }

      // The found view must be a SwitchButton. findChildViewById returns it under that type
      // without checking, so a view of another class with this ID fails with ClassCastException.
      id = R.id.switch_force;
      SwitchButton switchForce = ViewBindings.findChildViewById(rootView, id);
      if (switchForce == null) {
        break missingId;
      }

      id = R.id.switch_force_copy;
      View switchForceCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchForceCopy == null) {
        break missingId;
      }

      id = R.id.tv_assign;
      TextView tvAssign = ViewBindings.findChildViewById(rootView, id);
      if (tvAssign == null) {
        break missingId;
      }

      // Example: with tv_force and tv_recent both missing, the lookups stop here at tv_force, and
      // tv_recent is never searched or reported.
      id = R.id.tv_force;
      TextView tvForce = ViewBindings.findChildViewById(rootView, id);
      if (tvForce == null) {
        break missingId;
      }

      id = R.id.tv_plan_detail;
      TextView tvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tv_plan_month;
      TextView tvPlanMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanMonth == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      LinearLayout tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_recent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.tv_recent_desc;
      TextView tvRecentDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentDesc == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; a different root class throws ClassCastException
      // here even after all lookups pass.
      return new HwHeaderAdapterLayoutBinding((LinearLayout) rootView, forceModeRl, forceModeView,
          hwAskLl, hwAskView, hwMonthSelect, ivForceBtn, ivPlanRightIcon, switchForce,
          switchForceCopy, tvAssign, tvForce, tvPlanDetail, tvPlanMonth, tvPlanTitle, tvRecent,
          tvRecentDesc);
    }
    // Because the message uses getResourceName, it shows the ID's package, type and entry name
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
