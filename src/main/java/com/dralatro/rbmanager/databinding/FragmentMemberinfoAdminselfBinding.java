/*
 * Wraps the RelativeLayout root of layout fragment_memberinfo_adminself. The binding has no child
 * fields, so bind only checks for null and casts the root.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralatro.rbmanager.R;

public final class FragmentMemberinfoAdminselfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMemberinfoAdminselfBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberinfoAdminselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberinfoAdminselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own top view. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_memberinfo_adminself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberinfoAdminselfBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new FragmentMemberinfoAdminselfBinding((RelativeLayout) rootView);
  }
}
