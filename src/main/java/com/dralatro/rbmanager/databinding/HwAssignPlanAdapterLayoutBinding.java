/*
 * Binds the hw_assign_plan_adapter_layout view tree: a LinearLayout root holding two RecyclerViews
 * and three TextViews. inflate builds the tree from the layout resource and passes its root to
 * bind, and bind can also be used on a tree inflated elsewhere. It looks the five children up in
 * declaration order. It returns an instance with every field set and final, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class HwAssignPlanAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class sets no adapter or layout manager on either RecyclerView; it only stores the
   * references.
   */
  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRemarkOrContent;

  private HwAssignPlanAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecycler, @NonNull RecyclerView pictureRecycler,
      @NonNull TextView tvDuration, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvRemarkOrContent) {
    this.rootView = rootView;
    this.audioRecycler = audioRecycler;
    this.pictureRecycler = pictureRecycler;
    this.tvDuration = tvDuration;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRemarkOrContent = tvRemarkOrContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwAssignPlanAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwAssignPlanAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root instead of parent. The root is
    // then added by hand when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.hw_assign_plan_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwAssignPlanAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first of five: with audio_recycler present but tv_duration and
      // tv_remark_or_content both absent, the exception names tv_duration.
      id = R.id.audio_recycler;
      RecyclerView audioRecycler = ViewBindings.findChildViewById(rootView, id);
      if (audioRecycler == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_plan_title;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_remark_or_content;
      TextView tvRemarkOrContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkOrContent == null) {
        break missingId;
      }

      // The root view must be a LinearLayout; any other type throws ClassCastException here.
      return new HwAssignPlanAdapterLayoutBinding((LinearLayout) rootView, audioRecycler,
          pictureRecycler, tvDuration, tvPlanTitle, tvRemarkOrContent);
    }
    // Names the missing view, e.g. "com.dralatro.rbmanager:id/tv_duration".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
