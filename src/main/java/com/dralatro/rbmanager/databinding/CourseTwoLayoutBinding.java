/*
 * Wraps the course_two layout, whose FrameLayout root holds two ImageViews. inflate() builds it
 * and passes it to bind(), which resolves btn_course_two and course_cover_two in that order and
 * stores them. If either is absent, bind() throws a NullPointerException whose message names the
 * missing id.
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

public final class CourseTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCourseTwo;

  @NonNull
  public final ImageView courseCoverTwo;

  private CourseTwoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnCourseTwo,
      @NonNull ImageView courseCoverTwo) {
    this.rootView = rootView;
    this.btnCourseTwo = btnCourseTwo;
    this.courseCoverTwo = courseCoverTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the layout params. Attaching is done separately below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.course_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseTwoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_course_two;
      ImageView btnCourseTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnCourseTwo == null) {
        break missingId;
      }

      id = R.id.course_cover_two;
      ImageView courseCoverTwo = ViewBindings.findChildViewById(rootView, id);
      if (courseCoverTwo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new CourseTwoLayoutBinding((FrameLayout) rootView, btnCourseTwo, courseCoverTwo);
    }
    // id still holds the lookup that returned null, so a missing course_cover_two yields its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
