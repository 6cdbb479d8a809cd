/*
 * Gives typed references to the views of the activity_ai_sense layout, so callers need no
 * findViewById calls of their own. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up each required view by ID and passes all of them to the private
 * constructor. bind can also be called directly on a root that was inflated elsewhere. A missing
 * view stops binding with an exception, so no field is ever left null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.StaticSwitchButton;

public final class ActivityAiSenseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to LinearLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier helper; it is still a view in the tree, so bind requires it to be
   * present like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final BLLinearLayout llAutoOpenTimeSetting;

  @NonNull
  public final RelativeLayout rlCloseEndTime;

  @NonNull
  public final RelativeLayout rlLeaveTime;

  @NonNull
  public final RelativeLayout rlOpenStartTime;

  @NonNull
  public final StaticSwitchButton sbAutoCloseLight;

  @NonNull
  public final StaticSwitchButton sbAutoOpenLight;

  @NonNull
  public final TextView tvAutoCloseLight;

  @NonNull
  public final TextView tvAutoOpenLight;

  @NonNull
  public final TextView tvLeaveCloseTime;

  @NonNull
  public final TextView tvOpenEndTime;

  @NonNull
  public final TextView tvOpenStartTime;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already been checked for null.
   */
  private ActivityAiSenseBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull BLLinearLayout llAutoOpenTimeSetting, @NonNull RelativeLayout rlCloseEndTime,
      @NonNull RelativeLayout rlLeaveTime, @NonNull RelativeLayout rlOpenStartTime,
      @NonNull StaticSwitchButton sbAutoCloseLight, @NonNull StaticSwitchButton sbAutoOpenLight,
      @NonNull TextView tvAutoCloseLight, @NonNull TextView tvAutoOpenLight,
      @NonNull TextView tvLeaveCloseTime, @NonNull TextView tvOpenEndTime,
      @NonNull TextView tvOpenStartTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.llAutoOpenTimeSetting = llAutoOpenTimeSetting;
    this.rlCloseEndTime = rlCloseEndTime;
    this.rlLeaveTime = rlLeaveTime;
    this.rlOpenStartTime = rlOpenStartTime;
    this.sbAutoCloseLight = sbAutoCloseLight;
    this.sbAutoOpenLight = sbAutoOpenLight;
    this.tvAutoCloseLight = tvAutoCloseLight;
    this.tvAutoOpenLight = tvAutoOpenLight;
    this.tvLeaveCloseTime = tvLeaveCloseTime;
    this.tvOpenEndTime = tvOpenEndTime;
    this.tvOpenStartTime = tvOpenStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityAiSenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiSenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it; attach is
    // always false, so this returns the new root rather than the parent, and attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_ai_sense, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiSenseBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, which the error message relies on.
    int id;
    // Each lookup breaks out of this labeled block at its first null, so views are checked in this
    // order and only the first missing one is reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ll_auto_open_time_setting;
      BLLinearLayout llAutoOpenTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llAutoOpenTimeSetting == null) {
        break missingId;
      }

      id = R.id.rl_close_end_time;
      RelativeLayout rlCloseEndTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCloseEndTime == null) {
        break missingId;
      }

      id = R.id.rl_leave_time;
      RelativeLayout rlLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (rlLeaveTime == null) {
        break missingId;
      }

      id = R.id.rl_open_start_time;
      RelativeLayout rlOpenStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenStartTime == null) {
        break missingId;
      }

      id = R.id.sb_auto_close_light;
      StaticSwitchButton sbAutoCloseLight = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoCloseLight == null) {
        break missingId;
      }

      id = R.id.sb_auto_open_light;
      StaticSwitchButton sbAutoOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (sbAutoOpenLight == null) {
        break missingId;
      }

      id = R.id.tv_auto_close_light;
      TextView tvAutoCloseLight = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoCloseLight == null) {
        break missingId;
      }

      id = R.id.tv_auto_open_light;
      TextView tvAutoOpenLight = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoOpenLight == null) {
        break missingId;
      }

      id = R.id.tv_leave_close_time;
      TextView tvLeaveCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveCloseTime == null) {
        break missingId;
      }

      id = R.id.tv_open_end_time;
      TextView tvOpenEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenEndTime == null) {
        break missingId;
      }

      id = R.id.tv_open_start_time;
      TextView tvOpenStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenStartTime == null) {
        break missingId;
      }

      // Reached only when all twelve lookups above found their view.
      return new ActivityAiSenseBinding((LinearLayout) rootView, barrier, llAutoOpenTimeSetting,
          rlCloseEndTime, rlLeaveTime, rlOpenStartTime, sbAutoCloseLight, sbAutoOpenLight,
          tvAutoCloseLight, tvAutoOpenLight, tvLeaveCloseTime, tvOpenEndTime, tvOpenStartTime);
    }
    // Turns the numeric ID into its resource name. For example, if tv_open_end_time were absent,
    // id would still hold R.id.tv_open_end_time, and the message would end with the package name
    // followed by ":id/tv_open_end_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
