/*
 * Binds the fragment_my_collect layout, a SwipeRefreshLayout root with a RecyclerView inside, to
 * two public fields. Either inflate overload builds the layout and calls bind on its root. bind
 * finds recyclerview by ID and throws a NullPointerException naming that ID when it is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class FragmentMyCollectBinding implements ViewBinding {
  /**
   * The refresh layout returned by getRoot. It is the same object stored in swiperefreshlayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  private FragmentMyCollectBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached, so the returned view is its own root, and the parent only
   * supplies layout params. Attaching happens afterwards through addView and needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before the lookup lets the code after the block report R.id.recyclerview when the
    // child is missing.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casts the root. A layout whose root is not a SwipeRefreshLayout fails here with a
      // ClassCastException.
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView;

      return new FragmentMyCollectBinding((SwipeRefreshLayout) rootView, recyclerview,
          swiperefreshlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
