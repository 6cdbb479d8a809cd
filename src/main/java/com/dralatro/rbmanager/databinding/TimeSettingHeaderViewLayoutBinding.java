/*
 * Wraps the time setting header layout, whose root is a ConstraintLayout, and exposes a Barrier,
 * two LinearLayouts, a SwitchButton, three TextViews, a plain View and disableDeviceId. inflate
 * inflates the layout, optionally attaches it, and passes the root to bind. bind finds seven
 * children by id in a fixed order and takes disableDeviceId from the root itself. It returns a
 * binding only when every child is found; otherwise it names the first missing id in a
 * NullPointerException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

/**
 * A view binding class for the layout file R.layout.time_setting_header_view_layout.
 */
public final class TimeSettingHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierId;

  @NonNull
  public final ConstraintLayout disableDeviceId;

  @NonNull
  public final LinearLayout lineGrayId;

  @NonNull
  public final LinearLayout llSbId;

  @NonNull
  public final SwitchButton sbId;

  @NonNull
  public final TextView tvBakId;

  @NonNull
  public final TextView tvContentId;

  @NonNull
  public final TextView tvTitleId;

  @NonNull
  public final View viewGrayId;

  private TimeSettingHeaderViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierId, @NonNull ConstraintLayout disableDeviceId,
      @NonNull LinearLayout lineGrayId, @NonNull LinearLayout llSbId, @NonNull SwitchButton sbId,
      @NonNull TextView tvBakId, @NonNull TextView tvContentId, @NonNull TextView tvTitleId,
      @NonNull View viewGrayId) {
    this.rootView = rootView;
    this.barrierId = barrierId;
    this.disableDeviceId = disableDeviceId;
    this.lineGrayId = lineGrayId;
    this.llSbId = llSbId;
    this.sbId = sbId;
    this.tvBakId = tvBakId;
    this.tvContentId = tvContentId;
    this.tvTitleId = tvTitleId;
    this.viewGrayId = viewGrayId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSettingHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The header is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSettingHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed at false; attachment happens through addView when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.time_setting_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSettingHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // id holds the id of each lookup as it runs. If tv_bak_id is missing, tv_content_id,
    // tv_title_id and view_gray_id are skipped, and tv_bak_id is reported.
    missingId: {
      id = R.id.barrier_id;
      // Barrier is a ConstraintLayout helper, and a layout helper still has to be found under this
      // id like any other child.
      Barrier barrierId = ViewBindings.findChildViewById(rootView, id);
      if (barrierId == null) {
        break missingId;
      }

      // disableDeviceId is the root view cast to ConstraintLayout, not a separate child, so it is
      // the same object that getRoot() returns. The cast throws if the root is of another type.
      ConstraintLayout disableDeviceId = (ConstraintLayout) rootView;

      id = R.id.line_gray_id;
      LinearLayout lineGrayId = ViewBindings.findChildViewById(rootView, id);
      if (lineGrayId == null) {
        break missingId;
      }

      id = R.id.ll_sb_id;
      LinearLayout llSbId = ViewBindings.findChildViewById(rootView, id);
      if (llSbId == null) {
        break missingId;
      }

      id = R.id.sb_id;
      SwitchButton sbId = ViewBindings.findChildViewById(rootView, id);
      if (sbId == null) {
        break missingId;
      }

      id = R.id.tv_bak_id;
      TextView tvBakId = ViewBindings.findChildViewById(rootView, id);
      if (tvBakId == null) {
        break missingId;
      }

      id = R.id.tv_content_id;
      TextView tvContentId = ViewBindings.findChildViewById(rootView, id);
      if (tvContentId == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      id = R.id.view_gray_id;
      // viewGrayId is typed as plain View, so callers get no subclass methods from it and this
      // lookup accepts a view of any class.
      View viewGrayId = ViewBindings.findChildViewById(rootView, id);
      if (viewGrayId == null) {
        break missingId;
      }

      // Both rootView and disableDeviceId refer to the same ConstraintLayout. The eight other
      // fields are non-null children checked above.
      return new TimeSettingHeaderViewLayoutBinding((ConstraintLayout) rootView, barrierId,
          disableDeviceId, lineGrayId, llSbId, sbId, tvBakId, tvContentId, tvTitleId, viewGrayId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
