/*
 * Holds typed references to the views of layout fragment_memberinfo_admin_contr: a RelativeLayout,
 * a FrameLayout and a RecyclerView under a LinearLayout root. inflate builds the tree and passes
 * it to bind. bind finds the three children by id and builds the instance, or throws naming the
 * first id it could not find.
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
 * tagged as layout/fragment_memberinfo_admin_contr.xml and is equivalent to retrieving
 * the elements in this layout that have predefined IDs.
 */
public final class FragmentMemberinfoAdminContrBinding implements ViewBinding {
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

  private FragmentMemberinfoAdminContrBinding(@NonNull LinearLayout rootView,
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
  public static FragmentMemberinfoAdminContrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberinfoAdminContrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so root is the layout's own top view. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_memberinfo_admin_contr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberinfoAdminContrBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. For example, if root_state is absent, id is
    // R.id.root_state when the break runs.
    int id;
    // A break from any of the three checks skips the return and reaches the exception.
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

      // The layout root must be a LinearLayout for this cast to succeed.
      return new FragmentMemberinfoAdminContrBinding((LinearLayout) rootView, failContainer,
          rootState, rvPermissonList);
    }
    // Looks up the resource name of the failed id so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
