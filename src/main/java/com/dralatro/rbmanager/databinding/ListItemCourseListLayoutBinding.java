/*
 * Gives typed access to the views of the list_item_course_list_layout row, whose root is a
 * RelativeLayout holding a cover frame and image, a type icon, title, teacher, approve and
 * view-count texts and a divider. inflate inflates the layout and passes its root to bind, which
 * checks seven ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. The RelativeLayout1 field is the root itself, not a looked-up child, so it and
 * getRoot return the same object.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemCourseListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled by casting rootView in bind, so it is the row root and the same object as rootView.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final TextView approveText;

  @NonNull
  public final FrameLayout coverContent;

  @NonNull
  public final ImageView newsCover;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final TextView teacher;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Typed as plain View, so any widget carrying view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final TextView viewText;

  private ListItemCourseListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull TextView approveText,
      @NonNull FrameLayout coverContent, @NonNull ImageView newsCover,
      @NonNull TextView newsTitle, @NonNull TextView teacher, @NonNull ImageView typeIcon,
      @NonNull View viewLine, @NonNull TextView viewText) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.approveText = approveText;
    this.coverContent = coverContent;
    this.newsCover = newsCover;
    this.newsTitle = newsTitle;
    this.teacher = teacher;
    this.typeIcon = typeIcon;
    this.viewLine = viewLine;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCourseListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the row root, so bind receives the row rather than the parent.
    View root = inflater.inflate(R.layout.list_item_course_list_layout, parent, false);
    // When true, parent must be non-null; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCourseListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; e.g. a row
    // without teacher passes the first four lookups and reports R.id.teacher.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, even if the ids are also missing.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      id = R.id.approve_text;
      TextView approveText = ViewBindings.findChildViewById(rootView, id);
      if (approveText == null) {
        break missingId;
      }

      id = R.id.cover_content;
      FrameLayout coverContent = ViewBindings.findChildViewById(rootView, id);
      if (coverContent == null) {
        break missingId;
      }

      id = R.id.news_cover;
      ImageView newsCover = ViewBindings.findChildViewById(rootView, id);
      if (newsCover == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_text;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // rootView is cast twice and passed as both the private root and RelativeLayout1.
      return new ListItemCourseListLayoutBinding((RelativeLayout) rootView, RelativeLayout1,
          approveText, coverContent, newsCover, newsTitle, teacher, typeIcon, viewLine, viewText);
    }
    // Only a break reaches here; getResourceName gives the readable id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
