/*
 * Wraps the camera activity layout, whose root is a CoordinatorLayout with no child views looked
 * up by id. bind checks only that the view is non-null and casts it, so the root field and
 * getRoot() return the same object. A root of another type fails with ClassCastException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dralatro.rbmanager.R;

/**
 * A view binding for {@code R.layout.app_activity_camera}.
 */
public final class AppActivityCameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout root;

  private AppActivityCameraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout parameters here. The view is added by hand when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityCameraBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CoordinatorLayout root = (CoordinatorLayout) rootView;

    return new AppActivityCameraBinding((CoordinatorLayout) rootView, root);
  }
}
