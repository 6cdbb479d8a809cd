/*
 * Collects the six required children of the activity_mine_permission layout, among them a
 * RecyclerView, a SwipeRefreshLayout and two RelativeLayouts, into typed fields of one immutable
 * object. Control runs from either inflate method through bind, or straight into bind for a tree
 * inflated elsewhere. bind checks each child by ID in a fixed order and throws at the first absent
 * one, so no instance holds a partial set of views.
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

public final class ActivityMinePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * rootState is a child FrameLayout found by its own ID; it is a different view from the
   * LinearLayout returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Called only from bind once all six lookups succeed, so each final field is set exactly once
   * with a non-null view.
   */
  private ActivityMinePermissionBinding(@NonNull LinearLayout rootView,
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
    // Exposes the private LinearLayout root with that narrower type instead of plain View.
    return rootView;
  }

  @NonNull
  public static ActivityMinePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root, not the parent, which bind
    // needs. Attaching is then done by addView only when requested. In that case parent must be
    // non-null, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.activity_mine_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinePermissionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a failure can report which view is missing.
    int id;
    // Each failed check breaks out of this block and skips the return. For example, if btn_return
    // and fail_container are found but recyclerview is missing, control reaches the throw with id
    // set to recyclerview's ID.
    missingId: {
      id = R.id.btn_return;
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
      // The lookup casts to FrameLayout on assignment, so a view of another type under root_state
      // throws ClassCastException, not the missing-view exception.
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

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException.
      return new ActivityMinePermissionBinding((LinearLayout) rootView, btnReturn, failContainer,
          recyclerview, rootState, swiperefreshlayout, titleContent);
    }
    // Only reached through a break, so id names the first missing child in the lookup order, even
    // when later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
