/*
 * Wraps the course_one layout, a FrameLayout holding two ImageViews. inflate() builds the layout
 * and calls bind(), which finds btn_course_one and then course_cover_one and keeps them in final
 * fields. A missing id ends in a NullPointerException carrying that id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class CourseOneLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCourseOne;

  @NonNull
  public final ImageView courseCoverOne;

  private CourseOneLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCourseOne,
      @NonNull ImageView courseCoverOne) {
    this.rootView = rootView;
    this.btnCourseOne = btnCourseOne;
    this.courseCoverOne = courseCoverOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the inflater only uses parent for layout params. The view is added
    // below only when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.course_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_course_one;
      ImageView btnCourseOne = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseOne == null) {
        break missingId;
      }

      id = R.id.course_cover_one;
      ImageView courseCoverOne = ViewBindings.findChildViewById(rootView, id);
      if (courseCoverOne == null) {
        break missingId;
      }

      return new CourseOneLayoutBinding((FrameLayout) rootView, btnCourseOne, courseCoverOne);
    }
    // Reached only through a break, with id naming whichever lookup returned null;
    // course_cover_one is checked only after btn_course_one was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
