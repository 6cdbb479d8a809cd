/*
 * Wraps the course detail info layout: inflate() builds R.layout.course_detail_info_layout and
 * hands it to bind(). bind() fetches seven child views, among them a RecyclerView, a SmallBangView
 * and a NoScrollViewPager, and stores them in public final fields. The lookups run in a fixed
 * order and stop at the first missing id, which is reported by resource name in a
 * NullPointerException. The root must be a LinearLayout for the cast in bind() to succeed.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.NoScrollViewPager;

import xyz.hanks.library.bang.SmallBangView;

public final class CourseDetailInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseStat;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final SmallBangView likeCollect;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final NoScrollViewPager vpContent;

  private CourseDetailInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseStat, @NonNull TextView courseTitle,
      @NonNull SmallBangView likeCollect, @NonNull RecyclerView recyclerview,
      @NonNull TextView videoDescription, @NonNull TextView videoTitle,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.courseStat = courseStat;
    this.courseTitle = courseTitle;
    this.likeCollect = likeCollect;
    this.recyclerview = recyclerview;
    this.videoDescription = videoDescription;
    this.videoTitle = videoTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; any attaching happens below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_detail_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor and falls through to the error with id still set to the failed
    // lookup. For example, a missing like_collect leaves id as R.id.like_collect after three
    // lookups.
    missingId: {
      id = R.id.course_stat;
      TextView courseStat = ViewBindings.findChildViewById(rootView, id);
      if (courseStat == null) {
        break missingId;
      }

      id = R.id.course_title;
      TextView courseTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.like_collect;
      // The lookup's generic result is cast to the declared type, so a view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      SmallBangView likeCollect = ViewBindings.findChildViewById(rootView, id);
      if (likeCollect == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.video_description;
      TextView videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      NoScrollViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The constructor runs only once all seven lookups are non-null, so every @NonNull field is
      // filled.
      return new CourseDetailInfoLayoutBinding((LinearLayout) rootView, courseStat, courseTitle,
          likeCollect, recyclerview, videoDescription, videoTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
