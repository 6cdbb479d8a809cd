/*
 * Binds the activity_parent_permission layout and gives typed access to six required children: a
 * return TextView, a RelativeLayout named failContainer, a RecyclerView, a FrameLayout named
 * rootState, a SwipeRefreshLayout and the title RelativeLayout. inflate builds the tree and passes
 * its root to bind, which resolves each id in turn. bind constructs the holder only when all six
 * exist, so no field is ever null.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityParentPermissionBinding implements ViewBinding {
  /**
   * Set in bind from the inflated root cast to LinearLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  private ActivityParentPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull RelativeLayout failContainer,
      @NonNull RecyclerView recyclerview, @NonNull FrameLayout rootState,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.failContainer = failContainer;
    this.recyclerview = recyclerview;
    this.rootState = rootState;
    this.swiperefreshlayout = swiperefreshlayout;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no LayoutParams taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result as the layout's root, and the explicit addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.activity_parent_permission, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentPermissionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_return;
      // Each lookup searches only under rootView. A match of the wrong class is rejected by the
      // assignment cast with ClassCastException instead of reaching the missing-id branch.
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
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

      // Reached only when all six lookups found a view. Lookup order affects only which id is
      // reported first.
      return new ActivityParentPermissionBinding((LinearLayout) rootView, btnReturn, failContainer,
          recyclerview, rootState, swiperefreshlayout, titleContent);
    }
    // The id is resolved to its resource name and thrown in a NullPointerException, for example a
    // name ending in id/fail_container if that view is the first absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
