/*
 * Binds the island_item_adapter_layout layout to six typed children under a LinearLayout root: two
 * RecyclerViews, one ImageView and three TextViews. Every instance comes from bind, reached
 * directly or through inflate, which searches the IDs one by one in field order and returns only
 * when all six resolve. The first unresolved ID stops the search and is reported by resource name
 * in a NullPointerException. Because the constructor is private and called only after these
 * checks, no binding holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class IslandItemAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing here sets an adapter or layout manager on audioRecycler or pictureRecycler.
   */
  @NonNull
  public final RecyclerView audioRecycler;

  @NonNull
  public final RecyclerView pictureRecycler;

  /**
   * tvPlanEdit is an ImageView, so the lookup of tv_plan_edit fails with ClassCastException if the
   * layout places a different view type there.
   */
  @NonNull
  public final ImageView tvPlanEdit;

  @NonNull
  public final TextView tvPlanTitle;

  @NonNull
  public final TextView tvRemarkOrContent;

  @NonNull
  public final TextView tvTaskDuration;

  private IslandItemAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView audioRecycler, @NonNull RecyclerView pictureRecycler,
      @NonNull ImageView tvPlanEdit, @NonNull TextView tvPlanTitle,
      @NonNull TextView tvRemarkOrContent, @NonNull TextView tvTaskDuration) {
    this.rootView = rootView;
    this.audioRecycler = audioRecycler;
    this.pictureRecycler = pictureRecycler;
    this.tvPlanEdit = tvPlanEdit;
    this.tvPlanTitle = tvPlanTitle;
    this.tvRemarkOrContent = tvRemarkOrContent;
    this.tvTaskDuration = tvTaskDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IslandItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IslandItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. Passing attachToParent true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.island_item_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IslandItemAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // For example, if audio_recycler and picture_recycler are found but tv_plan_edit is not, id
    // equals R.id.tv_plan_edit at the break, and the later views are never searched.
    missingId: {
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

      id = R.id.tv_plan_edit;
      ImageView tvPlanEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanEdit == null) {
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

      id = R.id.tv_task_duration;
      TextView tvTaskDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDuration == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new IslandItemAdapterLayoutBinding((LinearLayout) rootView, audioRecycler,
          pictureRecycler, tvPlanEdit, tvPlanTitle, tvRemarkOrContent, tvTaskDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
