/*
 * Binds the activity_home_work_new layout into typed final fields: eight RelativeLayouts, two
 * TextViews, an ImageView and a FrameLayout. Both inflate overloads inflate the layout without
 * letting the inflater attach it, add it to the parent by hand when asked, and pass its root to
 * bind. bind checks twelve child ids in order, throws on the first absent one, and otherwise
 * builds the instance through the private constructor.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityHomeWorkNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aiCourseLayout;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RelativeLayout failContainer;

  @NonNull
  public final RelativeLayout homeworkLayout;

  @NonNull
  public final RelativeLayout homeworkOldLayout;

  @NonNull
  public final ImageView ivHomework;

  /**
   * The only FrameLayout among the bound views; a view of another class under list_root makes bind
   * fail with ClassCastException at the assignment rather than with the missing-view exception.
   */
  @NonNull
  public final FrameLayout listRoot;

  @NonNull
  public final RelativeLayout loadingContainer;

  @NonNull
  public final RelativeLayout planLayout;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView topTitle;

  /**
   * Private: instances exist only after bind has found all twelve child views.
   */
  private ActivityHomeWorkNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aiCourseLayout, @NonNull TextView btnReturn,
      @NonNull RelativeLayout contentContainer, @NonNull RelativeLayout failContainer,
      @NonNull RelativeLayout homeworkLayout, @NonNull RelativeLayout homeworkOldLayout,
      @NonNull ImageView ivHomework, @NonNull FrameLayout listRoot,
      @NonNull RelativeLayout loadingContainer, @NonNull RelativeLayout planLayout,
      @NonNull RelativeLayout titleContent, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.aiCourseLayout = aiCourseLayout;
    this.btnReturn = btnReturn;
    this.contentContainer = contentContainer;
    this.failContainer = failContainer;
    this.homeworkLayout = homeworkLayout;
    this.homeworkOldLayout = homeworkOldLayout;
    this.ivHomework = ivHomework;
    this.listRoot = listRoot;
    this.loadingContainer = loadingContainer;
    this.planLayout = planLayout;
    this.titleContent = titleContent;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeWorkNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes get no LayoutParams from a container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeWorkNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, because an attaching inflate returns the
    // parent rather than the layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_home_work_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeWorkNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Every failed lookup exits this block early; falling out of it means id names the view that
    // was not found.
    missingId: {
      id = R.id.ai_course_layout;
      // Ids are checked in the order listed here, starting with ai_course_layout, and the first
      // null result ends the search.
      RelativeLayout aiCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiCourseLayout == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.fail_container;
      RelativeLayout failContainer = ViewBindings.findChildViewById(rootView, id);
      if (failContainer == null) {
        break missingId;
      }

      id = R.id.homework_layout;
      RelativeLayout homeworkLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkLayout == null) {
        break missingId;
      }

      id = R.id.homework_old_layout;
      RelativeLayout homeworkOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkOldLayout == null) {
        break missingId;
      }

      id = R.id.iv_homework;
      ImageView ivHomework = ViewBindings.findChildViewById(rootView, id);
      if (ivHomework == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.loading_container;
      RelativeLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.plan_layout;
      RelativeLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // All twelve views were found; the LinearLayout cast still throws ClassCastException for a
      // layout whose root is another class.
      return new ActivityHomeWorkNewBinding((LinearLayout) rootView, aiCourseLayout, btnReturn,
          contentContainer, failContainer, homeworkLayout, homeworkOldLayout, ivHomework, listRoot,
          loadingContainer, planLayout, titleContent, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With both loading_container and fail_container absent, fail_container is reported because it
    // is checked first; getResourceName gives its full package:type/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
