/*
 * Binds the hw_assign_adapter_layout view tree: a LinearLayout root with two TextViews, a
 * RecyclerView and an ImageView. inflate builds the tree and hands its root to bind, and bind can
 * also be given a tree inflated elsewhere. Children are looked up one at a time. The first absent
 * one stops the search with a NullPointerException carrying its resource name.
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

public final class HwAssignAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hwDate;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvAssignAgain;

  /**
   * Typed as ImageView: the tv_assign_edit view must be an ImageView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvAssignEdit;

  private HwAssignAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hwDate,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvAssignAgain,
      @NonNull ImageView tvAssignEdit) {
    this.rootView = rootView;
    this.hwDate = hwDate;
    this.recyclerview = recyclerview;
    this.tvAssignAgain = tvAssignAgain;
    this.tvAssignEdit = tvAssignEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwAssignAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwAssignAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the inflater return the new root rather than parent.
    // When attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hw_assign_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwAssignAdapterLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hw_date;
      TextView hwDate = ViewBindings.findChildViewById(rootView, id);
      if (hwDate == null) {
        break missingId;
      }

      // Checked second: with hw_date present but recyclerview and tv_assign_edit both absent, the
      // message names recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_assign_again;
      TextView tvAssignAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignAgain == null) {
        break missingId;
      }

      id = R.id.tv_assign_edit;
      ImageView tvAssignEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignEdit == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a LinearLayout.
      return new HwAssignAdapterLayoutBinding((LinearLayout) rootView, hwDate, recyclerview,
          tvAssignAgain, tvAssignEdit);
    }
    // e.g. "com.dralatro.rbmanager:id/recyclerview" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
