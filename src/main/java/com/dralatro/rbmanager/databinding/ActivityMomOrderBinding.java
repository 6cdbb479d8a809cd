/*
 * Binds the seven required children of the activity_mom_order layout, among them a RecyclerView, a
 * SwipeRefreshLayout and several TextViews, into typed fields under a private LinearLayout root.
 * The inflate methods create the tree and pass it to bind, or a caller passes an existing tree to
 * bind directly. bind looks up each child by ID in a fixed order and throws at the first absent
 * one. As a result, every instance has all seven fields set to real views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityMomOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCustom;

  @NonNull
  public final TextView btnReturn;

  /**
   * Typed as the AndroidX RecyclerView, so the layout must place that class under
   * rv_mom_order_list.
   */
  @NonNull
  public final RecyclerView rvMomOrderList;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  @NonNull
  public final TextView tvMomOrderRemoveDisable;

  /**
   * Private; bind invokes it only after all seven lookups have returned non-null views.
   */
  private ActivityMomOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCustom,
      @NonNull TextView btnReturn, @NonNull RecyclerView rvMomOrderList,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent,
      @NonNull TextView topTitle, @NonNull TextView tvMomOrderRemoveDisable) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnReturn = btnReturn;
    this.rvMomOrderList = rvMomOrderList;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
    this.tvMomOrderRemoveDisable = tvMomOrderRemoveDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static ActivityMomOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's root rather than the parent, which
    // bind needs. The parent, if given, still supplies layout params. Requesting attachment with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_mom_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    // A break skips the return and reaches the throw with id unchanged. For example, if btn_custom
    // and btn_return are found but rv_mom_order_list is not, the exception names
    // rv_mom_order_list.
    missingId: {
      id = R.id.btn_custom;
      TextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.rv_mom_order_list;
      // The generic lookup casts on assignment, so a view of another type under this ID throws
      // ClassCastException instead of the missing-view exception.
      RecyclerView rvMomOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvMomOrderList == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // Checked last because IDs run in name order. A missing tv_mom_order_remove_disable is
      // therefore reported only when all six earlier views exist.
      id = R.id.tv_mom_order_remove_disable;
      TextView tvMomOrderRemoveDisable = ViewBindings.findChildViewById(rootView, id);
      if (tvMomOrderRemoveDisable == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new ActivityMomOrderBinding((LinearLayout) rootView, btnCustom, btnReturn,
          rvMomOrderList, swiperefreshlayout, titleContent, topTitle, tvMomOrderRemoveDisable);
    }
    // getResourceName converts the failed numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
