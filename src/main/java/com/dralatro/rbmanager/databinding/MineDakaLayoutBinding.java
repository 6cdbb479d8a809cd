/*
 * Binds the mine_daka_layout view tree to typed fields. inflate builds the tree from the resource
 * and passes its root to bind, which looks up each required id below the root in a fixed order and
 * constructs the object only when all are found. The root is a RelativeLayout and also backs one
 * of the public fields, so two references point to the same view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class MineDakaLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutDakaBottom;

  @NonNull
  public final LinearLayout layoutDakaTop;

  @NonNull
  public final RelativeLayout llDakaNums;

  @NonNull
  public final LinearLayout llKeepDaka;

  @NonNull
  public final LinearLayout llTodayDaka;

  /**
   * Same object as rootView and getRoot(): bind assigns the root itself here, with no lookup and
   * no null check.
   */
  @NonNull
  public final RelativeLayout rlLayoutDaka;

  @NonNull
  public final TextView tvDakaDays;

  @NonNull
  public final TextView tvDakaNums;

  @NonNull
  public final TextView tvIfDaka;

  @NonNull
  public final TextView tvKeepDaka;

  @NonNull
  public final TextView tvKeepDays;

  @NonNull
  public final TextView tvTitleDaka;

  @NonNull
  public final TextView tvTodayDaka;

  /**
   * Private, so instances come only from bind after all its lookups have succeeded.
   */
  private MineDakaLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDakaBottom, @NonNull LinearLayout layoutDakaTop,
      @NonNull RelativeLayout llDakaNums, @NonNull LinearLayout llKeepDaka,
      @NonNull LinearLayout llTodayDaka, @NonNull RelativeLayout rlLayoutDaka,
      @NonNull TextView tvDakaDays, @NonNull TextView tvDakaNums, @NonNull TextView tvIfDaka,
      @NonNull TextView tvKeepDaka, @NonNull TextView tvKeepDays, @NonNull TextView tvTitleDaka,
      @NonNull TextView tvTodayDaka) {
    this.rootView = rootView;
    this.layoutDakaBottom = layoutDakaBottom;
    this.layoutDakaTop = layoutDakaTop;
    this.llDakaNums = llDakaNums;
    this.llKeepDaka = llKeepDaka;
    this.llTodayDaka = llTodayDaka;
    this.rlLayoutDaka = rlLayoutDaka;
    this.tvDakaDays = tvDakaDays;
    this.tvDakaNums = tvDakaNums;
    this.tvIfDaka = tvIfDaka;
    this.tvKeepDaka = tvKeepDaka;
    this.tvKeepDays = tvKeepDays;
    this.tvTitleDaka = tvTitleDaka;
    this.tvTodayDaka = tvTodayDaka;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDakaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDakaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other binding: parent supplies LayoutParams, inflate is told not to
    // attach so it returns this layout's root, and attaching happens by hand when asked for.
    View root = inflater.inflate(R.layout.mine_daka_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout; the cast for rlLayoutDaka fails with ClassCastException
   * before any tv_ id is tried if it is not.
   */
  @NonNull
  public static MineDakaLayoutBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Example: if tv_if_daka is absent, the seven earlier lookups succeed, the block exits with id
    // set to R.id.tv_if_daka, and tv_keep_daka onward are never checked.
    missingId: {
      id = R.id.layout_daka_bottom;
      LinearLayout layoutDakaBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutDakaBottom == null) {
        break missingId;
      }

      id = R.id.layout_daka_top;
      LinearLayout layoutDakaTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutDakaTop == null) {
        break missingId;
      }

      id = R.id.ll_daka_nums;
      RelativeLayout llDakaNums = ViewBindings.findChildViewById(rootView, id);
      if (llDakaNums == null) {
        break missingId;
      }

      id = R.id.ll_keep_daka;
      LinearLayout llKeepDaka = ViewBindings.findChildViewById(rootView, id);
      if (llKeepDaka == null) {
        break missingId;
      }

      id = R.id.ll_today_daka;
      LinearLayout llTodayDaka = ViewBindings.findChildViewById(rootView, id);
      if (llTodayDaka == null) {
        break missingId;
      }

      // Taken directly from the root instead of searched for; the id variable is left as
      // R.id.ll_today_daka until the next lookup reassigns it.
      RelativeLayout rlLayoutDaka = (RelativeLayout) rootView;

      id = R.id.tv_daka_days;
      TextView tvDakaDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaDays == null) {
        break missingId;
      }

      id = R.id.tv_daka_nums;
      TextView tvDakaNums = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaNums == null) {
        break missingId;
      }

      id = R.id.tv_if_daka;
      TextView tvIfDaka = ViewBindings.findChildViewById(rootView, id);
      if (tvIfDaka == null) {
        break missingId;
      }

      id = R.id.tv_keep_daka;
      TextView tvKeepDaka = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepDaka == null) {
        break missingId;
      }

      id = R.id.tv_keep_days;
      TextView tvKeepDays = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepDays == null) {
        break missingId;
      }

      id = R.id.tv_title_daka;
      TextView tvTitleDaka = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDaka == null) {
        break missingId;
      }

      id = R.id.tv_today_daka;
      TextView tvTodayDaka = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDaka == null) {
        break missingId;
      }

      return new MineDakaLayoutBinding((RelativeLayout) rootView, layoutDakaBottom, layoutDakaTop,
          llDakaNums, llKeepDaka, llTodayDaka, rlLayoutDaka, tvDakaDays, tvDakaNums, tvIfDaka,
          tvKeepDaka, tvKeepDays, tvTitleDaka, tvTodayDaka);
    }
    // Only reached after a break; the message carries the full resource name of the first missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
