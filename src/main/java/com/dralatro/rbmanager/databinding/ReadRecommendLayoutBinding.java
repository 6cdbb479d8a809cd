/*
 * Binds the read_recommend_layout resource: nine text views, two frame layouts, an image button, a
 * nested linear layout and two recycler views under a linear-layout root. inflate creates the view
 * tree and delegates to bind, which looks up all fifteen children by id in a set sequence before
 * constructing the binding. No binding is returned unless every lookup succeeds; the first absent
 * id ends the search and is reported through a NullPointerException carrying its resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ReadRecommendLayoutBinding implements ViewBinding {
  /**
   * rootView is private and reachable only through getRoot, unlike the fifteen public child
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnMoreCourse;

  @NonNull
  public final TextView btnMoreHot;

  @NonNull
  public final TextView btnMoreNews;

  @NonNull
  public final TextView btnMoreRecommend;

  @NonNull
  public final FrameLayout courceOneFramelayout;

  @NonNull
  public final FrameLayout courceTwoFramelayout;

  @NonNull
  public final TextView courseOneTitle;

  @NonNull
  public final TextView courseTwoTitle;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final TextView hotTitle;

  @NonNull
  public final ImageButton ibXmlyId;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final LinearLayout recommendVideoLayout;

  /**
   * recyclerview and recyclerview1 are two separate RecyclerView children bound by the ids
   * recyclerview and recyclerview1; they share a type, so only the field name tells them apart.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview1;

  /**
   * Parameter order must match the argument order in bind; nine of the parameters are TextView, so
   * swapping two of them would still compile but hand each field the wrong view.
   */
  private ReadRecommendLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnMoreCourse, @NonNull TextView btnMoreHot, @NonNull TextView btnMoreNews,
      @NonNull TextView btnMoreRecommend, @NonNull FrameLayout courceOneFramelayout,
      @NonNull FrameLayout courceTwoFramelayout, @NonNull TextView courseOneTitle,
      @NonNull TextView courseTwoTitle, @NonNull TextView hotText, @NonNull TextView hotTitle,
      @NonNull ImageButton ibXmlyId, @NonNull TextView recommendText,
      @NonNull LinearLayout recommendVideoLayout, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview1) {
    this.rootView = rootView;
    this.btnMoreCourse = btnMoreCourse;
    this.btnMoreHot = btnMoreHot;
    this.btnMoreNews = btnMoreNews;
    this.btnMoreRecommend = btnMoreRecommend;
    this.courceOneFramelayout = courceOneFramelayout;
    this.courceTwoFramelayout = courceTwoFramelayout;
    this.courseOneTitle = courseOneTitle;
    this.courseTwoTitle = courseTwoTitle;
    this.hotText = hotText;
    this.hotTitle = hotTitle;
    this.ibXmlyId = ibXmlyId;
    this.recommendText = recommendText;
    this.recommendVideoLayout = recommendVideoLayout;
    this.recyclerview = recyclerview;
    this.recyclerview1 = recyclerview1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater fit the root's layout params to that
    // parent while leaving the add to the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.read_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadRecommendLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    // Fifteen lookups follow in this order, and any one returning null skips the rest; for
    // instance, if hot_text and recyclerview1 are both absent, the block exits at hot_text and
    // recyclerview1 is never searched.
    missingId: {
      id = R.id.btn_more_course;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view with this id but of another class causes ClassCastException here rather
      // than a null result.
      TextView btnMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreCourse == null) {
        break missingId;
      }

      id = R.id.btn_more_hot;
      TextView btnMoreHot = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreHot == null) {
        break missingId;
      }

      id = R.id.btn_more_news;
      TextView btnMoreNews = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreNews == null) {
        break missingId;
      }

      id = R.id.btn_more_recommend;
      TextView btnMoreRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreRecommend == null) {
        break missingId;
      }

      id = R.id.cource_one_framelayout;
      FrameLayout courceOneFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (courceOneFramelayout == null) {
        break missingId;
      }

      id = R.id.cource_two_framelayout;
      FrameLayout courceTwoFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (courceTwoFramelayout == null) {
        break missingId;
      }

      id = R.id.course_one_title;
      TextView courseOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseOneTitle == null) {
        break missingId;
      }

      id = R.id.course_two_title;
      TextView courseTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseTwoTitle == null) {
        break missingId;
      }

      id = R.id.hot_text;
      TextView hotText = ViewBindings.findChildViewById(rootView, id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.hot_title;
      TextView hotTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotTitle == null) {
        break missingId;
      }

      id = R.id.ib_xmly_id;
      ImageButton ibXmlyId = ViewBindings.findChildViewById(rootView, id);
      if (ibXmlyId == null) {
        break missingId;
      }

      id = R.id.recommend_text;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.recommend_video_layout;
      LinearLayout recommendVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendVideoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout for the private rootView field; a layout with another
      // top-level type fails here with ClassCastException even after all fifteen children were
      // found.
      return new ReadRecommendLayoutBinding((LinearLayout) rootView, btnMoreCourse, btnMoreHot,
          btnMoreNews, btnMoreRecommend, courceOneFramelayout, courceTwoFramelayout, courseOneTitle,
          courseTwoTitle, hotText, hotTitle, ibXmlyId, recommendText, recommendVideoLayout,
          recyclerview, recyclerview1);
    }
    // getResourceName turns the numeric id left by the last attempted lookup into its
    // package:type/name string, so the message names the view, for example ending in id/hot_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
