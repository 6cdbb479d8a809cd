/*
 * Wraps the activity_ai_course_book layout, giving typed access to its LinearLayout root and seven
 * descendant views, among them a SwipeRefreshLayout and a RecyclerView. The two inflate overloads
 * build the view tree and pass it to bind. bind resolves the seven views by id and stops at the
 * first one it cannot find, throwing; otherwise it constructs the binding.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAiCourseBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the LinearLayout type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final LinearLayout gradeSelect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvGrade;

  /**
   * No checks happen here; bind guarantees that each argument is non-null before calling.
   */
  private ActivityAiCourseBookBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnReturn, @NonNull LinearLayout gradeSelect,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefreshlayout,
      @NonNull TextView title, @NonNull RelativeLayout titleContent, @NonNull TextView tvGrade) {
    this.rootView = rootView;
    this.btnReturn = btnReturn;
    this.gradeSelect = gradeSelect;
    this.recyclerview = recyclerview;
    this.swiperefreshlayout = swiperefreshlayout;
    this.title = title;
    this.titleContent = titleContent;
    this.tvGrade = tvGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCourseBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCourseBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters for the root, but attachToRoot is held false
    // so that attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.activity_ai_course_book, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCourseBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.grade_select;
      // grade_select must be a LinearLayout in the layout; a different widget type with this id
      // makes the assignment throw ClassCastException.
      LinearLayout gradeSelect = ViewBindings.findChildViewById(rootView, id);
      if (gradeSelect == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // swiperefreshlayout and recyclerview are resolved independently by id; nothing here checks
      // that one contains the other.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a wrong root type is reported only after every
      // child lookup has passed.
      return new ActivityAiCourseBookBinding((LinearLayout) rootView, btnReturn, gradeSelect,
          recyclerview, swiperefreshlayout, title, titleContent, tvGrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the name from getResourceName; for example, if
    // only tv_grade is missing, the message gives tv_grade's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
