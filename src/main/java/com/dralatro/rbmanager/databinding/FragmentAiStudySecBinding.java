/*
 * Wraps the fragment_ai_study_sec layout so callers reach its seven required child views as typed
 * non-null fields. Both inflate overloads end in bind, which looks up every id once and calls the
 * private constructor only after all of them are found. As a result, no instance ever holds a null
 * view, and a missing id ends in an exception instead of a partial binding.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentAiStudySecBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentAiStudySecBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout emptyContainer, @NonNull RelativeLayout failContainer,
      @NonNull ImageView imgEmpty, @NonNull RelativeLayout loadingContainer,
      @NonNull RecyclerView recyclerview, @NonNull FrameLayout rootState,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.emptyContainer = emptyContainer;
    this.failContainer = failContainer;
    this.imgEmpty = imgEmpty;
    this.loadingContainer = loadingContainer;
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
  public static FragmentAiStudySecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiStudySecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false so bind receives the layout's own root, and attachment happens through addView
    // instead.
    View root = inflater.inflate(R.layout.fragment_ai_study_sec, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiStudySecBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a failed lookup leaves it holding the missing id for the
    // message below.
    int id;
    // Every missing view breaks to the shared throw after the block. Lookups run in this order, so
    // if several views are absent, the first one listed is the one reported.
    missingId: {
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

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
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

      return new FragmentAiStudySecBinding((LinearLayout) rootView, emptyContainer, failContainer,
          imgEmpty, loadingContainer, recyclerview, rootState, swiperefreshlayout);
    }
    // Example: if img_empty is absent, the two containers are found first, id is left at
    // R.id.img_empty, and getResourceName turns it into a name of the form package:id/img_empty
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
