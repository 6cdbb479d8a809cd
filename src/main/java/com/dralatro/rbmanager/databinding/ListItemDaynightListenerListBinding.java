/*
 * Binds the list_item_daynight_listener_list layout, whose root is a LinearLayout, to eleven typed
 * child references. The inflate overloads build the tree and pass its root to bind. bind looks up
 * each child in a fixed order, aborts on the first absent ID with a NullPointerException naming
 * it, and otherwise builds the instance through the private constructor. Besides platform widgets
 * it references a ConstraintLayout Barrier and a SwitchButton from com.suke.widget, so both
 * libraries must be on the classpath.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ListItemDaynightListenerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView appIcon;

  /**
   * A ConstraintLayout helper that is looked up and required like any other child, so removing it
   * from the XML makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout llUnitId;

  /**
   * bind assigns whatever view has the ID sb_en_id to this SwitchButton type, so a different
   * widget under that ID fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final SwitchButton sbEnId;

  @NonNull
  public final TextView tvBnId;

  @NonNull
  public final TextView tvPlayId;

  @NonNull
  public final TextView tvRepeatId;

  @NonNull
  public final TextView tvStarttmId;

  @NonNull
  public final TextView tvUnitId;

  @NonNull
  public final TextView tvUnitTitleId;

  @NonNull
  public final View viewLineId;

  /**
   * Reachable only through bind, which passes every reference only after checking that it is
   * non-null.
   */
  private ListItemDaynightListenerListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView appIcon, @NonNull Barrier barrier, @NonNull LinearLayout llUnitId,
      @NonNull SwitchButton sbEnId, @NonNull TextView tvBnId, @NonNull TextView tvPlayId,
      @NonNull TextView tvRepeatId, @NonNull TextView tvStarttmId, @NonNull TextView tvUnitId,
      @NonNull TextView tvUnitTitleId, @NonNull View viewLineId) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.barrier = barrier;
    this.llUnitId = llUnitId;
    this.sbEnId = sbEnId;
    this.tvBnId = tvBnId;
    this.tvPlayId = tvPlayId;
    this.tvRepeatId = tvRepeatId;
    this.tvStarttmId = tvStarttmId;
    this.tvUnitId = tvUnitId;
    this.tvUnitTitleId = tvUnitTitleId;
    this.viewLineId = viewLineId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDaynightListenerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDaynightListenerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value for bind, while the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_daynight_listener_list, parent, false);
    // A null parent with attachToParent set to true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDaynightListenerListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Children are checked in declaration order, and the first null breaks to the error path with
    // id still set to that child's ID.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ll_unit_id;
      LinearLayout llUnitId = ViewBindings.findChildViewById(rootView, id);
      if (llUnitId == null) {
        break missingId;
      }

      id = R.id.sb_en_id;
      SwitchButton sbEnId = ViewBindings.findChildViewById(rootView, id);
      if (sbEnId == null) {
        break missingId;
      }

      id = R.id.tv_bn_id;
      TextView tvBnId = ViewBindings.findChildViewById(rootView, id);
      if (tvBnId == null) {
        break missingId;
      }

      id = R.id.tv_play_id;
      TextView tvPlayId = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayId == null) {
        break missingId;
      }

      id = R.id.tv_repeat_id;
      TextView tvRepeatId = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatId == null) {
        break missingId;
      }

      id = R.id.tv_starttm_id;
      TextView tvStarttmId = ViewBindings.findChildViewById(rootView, id);
      if (tvStarttmId == null) {
        break missingId;
      }

      id = R.id.tv_unit_id;
      TextView tvUnitId = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitId == null) {
        break missingId;
      }

      id = R.id.tv_unit_title_id;
      TextView tvUnitTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitleId == null) {
        break missingId;
      }

      id = R.id.view_line_id;
      View viewLineId = ViewBindings.findChildViewById(rootView, id);
      if (viewLineId == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type throws a
      // ClassCastException here, after all the child lookups have passed.
      return new ListItemDaynightListenerListBinding((LinearLayout) rootView, appIcon, barrier,
          llUnitId, sbEnId, tvBnId, tvPlayId, tvRepeatId, tvStarttmId, tvUnitId, tvUnitTitleId,
          viewLineId);
    }
    // Example: if app_icon, barrier and ll_unit_id resolve but sb_en_id does not, id still holds
    // R.id.sb_en_id and the message names it. Later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
