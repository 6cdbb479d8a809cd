/*
 * Binds the twelve child views of the list_item_weekly_report layout, under a RelativeLayout root,
 * to typed fields. inflate turns the layout into views and passes the root to bind. bind looks up
 * each id in turn and either builds the binding with every view or throws, naming the first id it
 * could not find. The fields mix several view types, including the project's LeanTextView and
 * entries typed only as View.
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
import com.dralatro.rbmanager.ui.widget.LeanTextView;

public final class ListItemWeeklyReportBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the view it is given to RelativeLayout, so a tree with another
   * root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LeanTextView reportIcon;

  /**
   * Typed only as View, so any view class under report_icon_bg is accepted. Type-specific methods
   * need a cast at the use site.
   */
  @NonNull
  public final View reportIconBg;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final RelativeLayout txtDateTitle;

  @NonNull
  public final View vLine;

  /**
   * Parameter order matches the call in bind. Several parameters share a type, so reordering them
   * would compile but assign views to the wrong fields.
   */
  private ListItemWeeklyReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLesson,
      @NonNull RelativeLayout content, @NonNull TextView courseTitle, @NonNull ImageView icon,
      @NonNull TextView lessonName, @NonNull LeanTextView reportIcon, @NonNull View reportIconBg,
      @NonNull RelativeLayout rlTitle, @NonNull TextView subject, @NonNull TextView txtDateTime,
      @NonNull RelativeLayout txtDateTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnLesson = btnLesson;
    this.content = content;
    this.courseTitle = courseTitle;
    this.icon = icon;
    this.lessonName = lessonName;
    this.reportIcon = reportIcon;
    this.reportIconBg = reportIconBg;
    this.rlTitle = rlTitle;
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

  @NonNull
  public static ListItemWeeklyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWeeklyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies LayoutParams. The view is added below only when attachToParent is
    // true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_weekly_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemWeeklyReportBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Falling out of this block through a break always ends in the exception. A successful bind
    // returns from inside it.
    missingId: {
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

      id = R.id.report_icon;
      // The assignment casts to LeanTextView. If the layout declares another class under
      // report_icon, a ClassCastException is thrown instead of the missing-view error.
      LeanTextView reportIcon = ViewBindings.findChildViewById(rootView, id);
      if (reportIcon == null) {
        break missingId;
      }

      id = R.id.report_icon_bg;
      View reportIconBg = ViewBindings.findChildViewById(rootView, id);
      if (reportIconBg == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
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

      // The RelativeLayout cast is checked only here, after all twelve lookups have succeeded.
      return new ListItemWeeklyReportBinding((RelativeLayout) rootView, btnLesson, content,
          courseTitle, icon, lessonName, reportIcon, reportIconBg, rlTitle, subject, txtDateTime,
          txtDateTitle, vLine);
    }
    // id holds the first missing id in lookup order, e.g. "com.dralatro.rbmanager:id/btn_lesson" in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
