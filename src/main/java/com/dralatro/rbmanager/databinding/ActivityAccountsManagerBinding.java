/*
 * Turns the activity_accounts_manager layout into a holder of eleven typed child views under a
 * RelativeLayout root. Among them are a RecyclerView, a SwipeRefreshLayout and separate empty,
 * fail and loading containers. Callers reach it through inflate, which creates the tree and defers
 * to bind, or through bind directly on an existing tree. bind resolves the ids one by one and, at
 * the first absent one, stops and throws a NullPointerException naming it, so only a tree with all
 * eleven present yields an instance. The holder keeps no other state and changes no view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * Unlike the other bindings in this package, the root is a RelativeLayout, so bind casts to that
 * type and getRoot returns it.
 */
public final class ActivityAccountsManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final ImageView ivBindScan;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout rlEmptyContainer;

  @NonNull
  public final RelativeLayout rlFailContainer;

  @NonNull
  public final RelativeLayout rlLoadingContainer;

  @NonNull
  public final RelativeLayout rlRecyclerView;

  /**
   * Typed as the androidx RecyclerView class, so the view declared in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView rvAccountRecyclerView;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvTitle;

  private ActivityAccountsManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturn, @NonNull ImageView ivBindScan, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout rlEmptyContainer, @NonNull RelativeLayout rlFailContainer,
      @NonNull RelativeLayout rlLoadingContainer, @NonNull RelativeLayout rlRecyclerView,
      @NonNull RecyclerView rvAccountRecyclerView, @NonNull SwipeRefreshLayout srl,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.ivBindScan = ivBindScan;
    this.listRoot = listRoot;
    this.rlEmptyContainer = rlEmptyContainer;
    this.rlFailContainer = rlFailContainer;
    this.rlLoadingContainer = rlLoadingContainer;
    this.rlRecyclerView = rlRecyclerView;
    this.rvAccountRecyclerView = rvAccountRecyclerView;
    this.srl = srl;
    this.titleContent = titleContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountsManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountsManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The returned View is the layout's
    // own root, which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_accounts_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountsManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child view can be reported by name.
    int id;
    // The eleven lookups run in a fixed order from btn_return to tv_title. For example, if both
    // srl and tv_title are missing, id holds srl when the block is left, so srl is the one
    // reported.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.iv_bind_scan;
      ImageView ivBindScan = ViewBindings.findChildViewById(rootView, id);
      if (ivBindScan == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.rl_empty_container;
      RelativeLayout rlEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyContainer == null) {
        break missingId;
      }

      id = R.id.rl_fail_container;
      RelativeLayout rlFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlFailContainer == null) {
        break missingId;
      }

      id = R.id.rl_loading_container;
      RelativeLayout rlLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingContainer == null) {
        break missingId;
      }

      id = R.id.rl_recyclerView;
      RelativeLayout rlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rlRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_account_recyclerView;
      RecyclerView rvAccountRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountRecyclerView == null) {
        break missingId;
      }

      id = R.id.srl;
      SwipeRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new ActivityAccountsManagerBinding((RelativeLayout) rootView, btnReturn, ivBindScan,
          listRoot, rlEmptyContainer, rlFailContainer, rlLoadingContainer, rlRecyclerView,
          rvAccountRecyclerView, srl, titleContent, tvTitle);
    }
    // The name comes from the resources of rootView's context, for example ending in
    // :id/rl_fail_container, so the message points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
