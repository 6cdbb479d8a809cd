/*
 * Binds the fragment_browser_white layout, a LinearLayout root, to three required descendants: a
 * LinearLayout, a list and a pull-to-refresh container. inflate hands the root to bind, which
 * resolves the ids in the order ll_white_new, recyclerview, swiperefreshlayout. It constructs the
 * binding only when all three are present.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentBrowserWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to that type. A view with this id
   * of another type would fail with ClassCastException at the lookup.
   */
  @NonNull
  public final LinearLayout llWhiteNew;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentBrowserWhiteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llWhiteNew, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.llWhiteNew = llWhiteNew;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the layout root. parent must be non-null when attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_browser_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserWhiteBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if ll_white_new is present but
    // recyclerview is missing, the break leaves id at R.id.recyclerview and the swipe container is
    // never searched.
    missingId: {
      id = R.id.ll_white_new;
      LinearLayout llWhiteNew = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteNew == null) {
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

      return new FragmentBrowserWhiteBinding((LinearLayout) rootView, llWhiteNew, recyclerview,
          swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
