/*
 * Binds the island_header_adapter_layout layout: a LinearLayout root holding a nested
 * LinearLayout, addTask, and the TextView tvIslandDate. Instances are only made through bind,
 * which requires both children to be present and otherwise throws a NullPointerException naming
 * the missing ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class IslandHeaderAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * addTask is assigned from a generic lookup into a LinearLayout variable, so a view of another
   * type under add_task makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout addTask;

  @NonNull
  public final TextView tvIslandDate;

  private IslandHeaderAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addTask, @NonNull TextView tvIslandDate) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.tvIslandDate = tvIslandDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IslandHeaderAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IslandHeaderAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching, if asked, follows through addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.island_header_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IslandHeaderAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_task;
      LinearLayout addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.tv_island_date;
      TextView tvIslandDate = ViewBindings.findChildViewById(rootView, id);
      if (tvIslandDate == null) {
        break missingId;
      }

      return new IslandHeaderAdapterLayoutBinding((LinearLayout) rootView, addTask, tvIslandDate);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable name such as
    // package:id/tv_island_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
