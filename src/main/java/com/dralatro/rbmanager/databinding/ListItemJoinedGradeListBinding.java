/*
 * Binds the list_item_joined_grade_list layout to typed fields for the course end text, grade
 * icon, grade name, divider line and the root row. The inflate overloads produce the tree and pass
 * it to bind. Bind checks four children in a fixed order, reuses the root for the root field, and
 * throws naming the first absent ID.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemJoinedGradeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseEnd;

  @NonNull
  public final ImageView gradeIcon;

  @NonNull
  public final TextView gradeName;

  /**
   * Held as a plain View, so any view type with the line ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Same object as rootView, exposed as a public field; getRoot returns it too.
   */
  @NonNull
  public final LinearLayout root;

  private ListItemJoinedGradeListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseEnd, @NonNull ImageView gradeIcon, @NonNull TextView gradeName,
      @NonNull View line, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.courseEnd = courseEnd;
    this.gradeIcon = gradeIcon;
    this.gradeName = gradeName;
    this.line = line;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemJoinedGradeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemJoinedGradeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_joined_grade_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemJoinedGradeListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run course_end, grade_icon, grade_name, then line. If the first two are found but
    // grade_name is not, id is grade_name when the block is left, and that name is reported.
    missingId: {
      id = R.id.course_end;
      TextView courseEnd = ViewBindings.findChildViewById(rootView, id);
      if (courseEnd == null) {
        break missingId;
      }

      id = R.id.grade_icon;
      ImageView gradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (gradeIcon == null) {
        break missingId;
      }

      id = R.id.grade_name;
      TextView gradeName = ViewBindings.findChildViewById(rootView, id);
      if (gradeName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // No lookup is needed for root, since it is the inflated view itself; the cast requires a
      // LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new ListItemJoinedGradeListBinding((LinearLayout) rootView, courseEnd, gradeIcon,
          gradeName, line, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
