/*
 * Wraps the activity_ai_course_set layout, holding its LinearLayout root and seven descendant
 * views in final fields: one ImageView, four TextViews, a RecyclerView and a RelativeLayout.
 * Instances come only from bind, reached directly or through either inflate overload. bind looks
 * up the seven views in order and throws on the first that is absent, so a constructed binding
 * never holds a null view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityAiCourseSetBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aicourseBookTv;

  @NonNull
  public final ImageView aicourseSubIv;

  @NonNull
  public final TextView aicourseSubTv;

  @NonNull
  public final TextView btnAicourseSave;

  @NonNull
  public final TextView btnReturn;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout titleContent;

  /**
   * Private; bind supplies every argument after its null checks.
   */
  private ActivityAiCourseSetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aicourseBookTv, @NonNull ImageView aicourseSubIv,
      @NonNull TextView aicourseSubTv, @NonNull TextView btnAicourseSave,
      @NonNull TextView btnReturn, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout titleContent) {
    this.rootView = rootView;
    this.aicourseBookTv = aicourseBookTv;
    this.aicourseSubIv = aicourseSubIv;
    this.aicourseSubTv = aicourseSubTv;
    this.btnAicourseSave = btnAicourseSave;
    this.btnReturn = btnReturn;
    this.recyclerview = recyclerview;
    this.titleContent = titleContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCourseSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCourseSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; attachToRoot is false, so the root is not yet
    // added.
    View root = inflater.inflate(R.layout.activity_ai_course_set, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCourseSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.aicourse_book_tv;
      TextView aicourseBookTv = ViewBindings.findChildViewById(rootView, id);
      if (aicourseBookTv == null) {
        break missingId;
      }

      id = R.id.aicourse_sub_iv;
      // The local's declared type sets the generic lookup's return type, so a non-ImageView with
      // this id throws ClassCastException here instead of a missing-view error.
      ImageView aicourseSubIv = ViewBindings.findChildViewById(rootView, id);
      if (aicourseSubIv == null) {
        break missingId;
      }

      id = R.id.aicourse_sub_tv;
      TextView aicourseSubTv = ViewBindings.findChildViewById(rootView, id);
      if (aicourseSubTv == null) {
        break missingId;
      }

      id = R.id.btn_aicourse_save;
      TextView btnAicourseSave = ViewBindings.findChildViewById(rootView, id);
      if (btnAicourseSave == null) {
        break missingId;
      }

      id = R.id.btn_return;
      TextView btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      // Runs only when all seven lookups returned views; a root that is not a LinearLayout fails
      // at this cast.
      return new ActivityAiCourseSetBinding((LinearLayout) rootView, aicourseBookTv, aicourseSubIv,
          aicourseSubTv, btnAicourseSave, btnReturn, recyclerview, titleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if aicourse_book_tv is present but aicourse_sub_iv is not, the message carries
    // aicourse_sub_iv's resource name and the later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
