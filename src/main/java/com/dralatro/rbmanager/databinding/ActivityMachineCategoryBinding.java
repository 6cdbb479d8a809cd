/*
 * Inflates or wraps the activity_machine_category layout and holds typed references to the same
 * nine children, with the same ids and types, as ActivityLocationHistoryBinding: a return button,
 * title bar, loading, empty, failure and content containers, and a RecyclerView inside a
 * SwipeRefreshLayout. The two inflate overloads feed bind, and bind is the only path to the
 * private constructor, so a binding always has all nine views. Callers keep the instance, show
 * getRoot and switch among the containers through the fields. If any id is absent, bind throws a
 * NullPointerException carrying that id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Stores only final view references, one set per bound tree, and no other state.
 */
public final class ActivityMachineCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as RelativeLayout because bind casts the root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private so construction always passes through bind's nine null checks.
   */
  private ActivityMachineCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnReturn, @NonNull RelativeLayout contentContainer,
      @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout failContainer,
      @NonNull FrameLayout listRoot, @NonNull RelativeLayout loadingContainer,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root is left detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityMachineCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true, since it receives the root through
   * addView.
   */
  @NonNull
  public static ActivityMachineCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false with a real parent still lets the inflater create layout params for it while leaving
    // attachment to the code below, which adds the root at most once.
    View root = inflater.inflate(R.layout.activity_machine_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root produced elsewhere as long as it is a RelativeLayout whose descendants carry
   * all nine ids; lookups go through the root's children, not the root itself.
   */
  @NonNull
  public static ActivityMachineCategoryBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it naming the absent
    // view. With loading_container and title_content both missing, the earlier check wins and
    // loading_container is reported.
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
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

      // Only reached after every lookup succeeded; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new ActivityMachineCategoryBinding((RelativeLayout) rootView, btnReturn,
          contentContainer, emptyContainer, failContainer, listRoot, loadingContainer, recyclerview,
          swiperefreshlayout, titleContent);
    }
    // The id becomes a package:id/entry string, e.g. ending in id/swiperefreshlayout when that
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
