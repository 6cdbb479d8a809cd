/*
 * Exposes only the RelativeLayout root of this layout. No child is bound by ID, so bind does
 * nothing beyond a null check and a cast.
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

/**
 * View binding for the XML layout resource {@code @layout/no_data_empty_course_list_layout}.
 * <p>
 * {@link #getRoot} returns the root View of this layout.
 */
public final class NoDataEmptyCourseListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NoDataEmptyCourseListLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataEmptyCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataEmptyCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. The explicit addView attaches the view and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.no_data_empty_course_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataEmptyCourseListLayoutBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null view is rejected here with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view passed in is not a RelativeLayout.
    return new NoDataEmptyCourseListLayoutBinding((RelativeLayout) rootView);
  }
}
