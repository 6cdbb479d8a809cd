/*
 * Binds the list_item_day_shedule_report layout to typed references so callers reach its thirteen
 * child views without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind, and bind can also be called directly on a root that already exists. bind finds
 * each child by ID, stops at the first one that is absent, and otherwise stores all of them in the
 * final fields. The instance holds no other state: its fields point at views owned by the inflated
 * hierarchy.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemDaySheduleReportBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to RelativeLayout, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attendIcon;

  @NonNull
  public final TextView btnLesson;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lessonName;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView txtDateTime;

  /**
   * Despite its name, txtDateTitle is a RelativeLayout, not a TextView, and bind assigns the view
   * found under txt_date_title to that type.
   */
  @NonNull
  public final RelativeLayout txtDateTitle;

  @NonNull
  public final View vLine;

  private ListItemDaySheduleReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attendIcon, @NonNull TextView btnLesson,
      @NonNull RelativeLayout content, @NonNull TextView courseTitle, @NonNull ImageView icon,
      @NonNull TextView lessonName, @NonNull View line, @NonNull RelativeLayout rlTitle,
      @NonNull ImageView statusIcon, @NonNull TextView subject, @NonNull TextView txtDateTime,
      @NonNull RelativeLayout txtDateTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.attendIcon = attendIcon;
    this.btnLesson = btnLesson;
    this.content = content;
    this.courseTitle = courseTitle;
    this.icon = icon;
    this.lessonName = lessonName;
    this.line = line;
    this.rlTitle = rlTitle;
    this.statusIcon = statusIcon;
    this.subject = subject;
    this.txtDateTime = txtDateTime;
    this.txtDateTitle = txtDateTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static ListItemDaySheduleReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDaySheduleReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind needs rather
    // than the parent. The parent only supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.list_item_day_shedule_report, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDaySheduleReportBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Labelled block: every failed lookup breaks out to the error path below with id still holding
    // the ID that failed, and reaching the return means all thirteen views were found.
    missingId: {
      id = R.id.attend_icon;
      ImageView attendIcon = ViewBindings.findChildViewById(rootView, id);
      if (attendIcon == null) {
        break missingId;
      }

      id = R.id.btn_lesson;
      TextView btnLesson = ViewBindings.findChildViewById(rootView, id);
      if (btnLesson == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_date_title;
      RelativeLayout txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ListItemDaySheduleReportBinding((RelativeLayout) rootView, attendIcon, btnLesson,
          content, courseTitle, icon, lessonName, line, rlTitle, statusIcon, subject, txtDateTime,
          txtDateTitle, vLine);
    }
    // Example: if attend_icon and btn_lesson resolve but content does not, id equals R.id.content
    // here and the message ends with a name of the form package-name:id/content.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull contract. Only the first
    // missing ID is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
