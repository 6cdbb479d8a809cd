/*
 * Binds a hw_month_popup_layout tree: a LinearLayout root holding a RecyclerView and a tv_sure_id
 * TextView. inflate creates the tree and delegates to bind. bind is the single route to the
 * private constructor, so both public fields are non-null on every instance it returns.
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

public final class HwMonthPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is resolved from R.id.recyclerview, the same ID HwItemAdapterLayoutBinding uses.
   * The search is limited to this root, so only this popup's list is returned.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvSureId;

  private HwMonthPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvSureId = tvSureId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwMonthPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwMonthPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, never for attaching. A null parent, as the
    // short overload gives, leaves the root's XML layout params unapplied.
    View root = inflater.inflate(R.layout.hw_month_popup_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwMonthPopupLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view. If
    // recyclerview is absent, tv_sure_id is never searched.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type throws ClassCastException
      // here, after both children are found.
      return new HwMonthPopupLayoutBinding((LinearLayout) rootView, recyclerview, tvSureId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
