/*
 * Binds the fragment_limit_white layout, rooted in a LinearLayout, to typed fields for the btnAdd
 * TextView, a fail area, a RecyclerView, a FrameLayout and a SwipeRefreshLayout. inflate builds
 * the tree and calls bind. bind finds five required descendants by ID and either builds the
 * instance or throws naming the first one missing.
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

public final class FragmentLimitWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAdd is typed as TextView, so the layout may use a TextView or any subclass of it under that
   * ID.
   */
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rootState;

  /**
   * Unlike in FragmentJoinedBinding, the swipe layout here sits below the root and is found by ID
   * like the other views.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentLimitWhiteBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull RelativeLayout failContainer, @NonNull RecyclerView recyclerview,
      @NonNull FrameLayout rootState, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.failContainer = failContainer;
    this.recyclerview = recyclerview;
    this.rootState = rootState;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while attachToRoot
    // false keeps the return value as the new root. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_limit_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below with id still set to the ID that was tried.
    missingId: {
      id = R.id.btn_add;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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

      // The cast assumes the layout's root is a LinearLayout, matching getRoot's return type; any
      // other root throws ClassCastException.
      return new FragmentLimitWhiteBinding((LinearLayout) rootView, btnAdd, failContainer,
          recyclerview, rootState, swiperefreshlayout);
    }
    // Reached only through a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
