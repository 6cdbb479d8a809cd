/*
 * Inflates or wraps the read layout, whose root is a SwipeRefreshLayout, and holds typed
 * references to a list, three RelativeLayout containers and a FrameLayout beneath it. Both inflate
 * overloads end in bind, which checks five child ids in order and throws naming the first absent
 * one, so a built instance never holds a null field. The root is reachable twice, through getRoot
 * and through the swiperefreshlayout field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentReadBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RecyclerView readList;

  @NonNull
  public final FrameLayout rootState;

  /**
   * Holds the same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentReadBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull RelativeLayout loadingContainer, @NonNull RecyclerView readList,
      @NonNull FrameLayout rootState, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.loadingContainer = loadingContainer;
    this.readList = readList;
    this.rootState = rootState;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; with it true, bind would
    // receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first failed lookup; if read_list is absent, the error names it and
    // root_state is never searched.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.read_list;
      RecyclerView readList = ViewBindings.findChildViewById(rootView, id);
      if (readList == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      // The refresh layout is the root, not a child, so it is obtained by cast rather than a child
      // lookup; the cast throws ClassCastException if the root is another type.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      return new FragmentReadBinding((SwipeRefreshLayout) rootView, contentContainer, failContainer,
          loadingContainer, readList, rootState, swiperefreshlayout);
    }
    // Reports the first missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
