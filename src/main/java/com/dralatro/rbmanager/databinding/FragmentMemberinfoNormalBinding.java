/*
 * Holds typed references to the views of layout fragment_memberinfo_normal. It exposes the same
 * three fields as FragmentMemberinfoAdminContrBinding, but inflates a different layout. inflate
 * passes the new root to bind, which finds failContainer, rootState and rvPermissonList by id in
 * that order. bind throws naming the first id that is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * This class contains a convenient reference to all IDs defined in the layout
 * tagged as layout/fragment_memberinfo_normal.xml and is equivalent to retrieving
 * the elements in this layout that have predefined IDs.
 */
public final class FragmentMemberinfoNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared views
   */
  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final FrameLayout rootState;

  @NonNull
  public final RecyclerView rvPermissonList;

  private FragmentMemberinfoNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout failContainer, @NonNull FrameLayout rootState,
      @NonNull RecyclerView rvPermissonList) {
    this.rootView = rootView;
    this.failContainer = failContainer;
    this.rootState = rootState;
    this.rvPermissonList = rvPermissonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberinfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberinfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's root unattached. The attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_memberinfo_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberinfoNormalBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the view that was missing. For
    // example, if only rv_permisson_list is absent, id is R.id.rv_permisson_list.
    int id;
    // Any break lands at the exception below. The return is reached only when all three views were
    // found.
    missingId: {
      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.root_state;
      FrameLayout rootState = ViewBindings.findChildViewById(rootView, id);
      if (rootState == null) {
        break missingId;
      }

      id = R.id.rv_permisson_list;
      RecyclerView rvPermissonList = ViewBindings.findChildViewById(rootView, id);
      if (rvPermissonList == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise the cast throws.
      return new FragmentMemberinfoNormalBinding((LinearLayout) rootView, failContainer, rootState,
          rvPermissonList);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
