/*
 * Binds the adapter_aicourse_task_layout view tree to a holder of typed references: a cover
 * ImageView, an item RelativeLayout, a name TextView, a second TextView with id btn_ai_task_del, a
 * plain View with id click, and a nested RecyclerView. Inflation goes through the inflate
 * overloads into bind, which resolves these six children by id in declaration order and throws
 * NullPointerException naming the first one it cannot find. aiTaskLayout is not looked up; it is
 * the root view itself, so it and getRoot return the same object.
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

public final class AdapterAicourseTaskLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiTaskCoverIv;

  @NonNull
  public final RelativeLayout aiTaskItem;

  @NonNull
  public final LinearLayout aiTaskLayout;

  @NonNull
  public final TextView aiTaskNameTv;

  @NonNull
  public final TextView btnAiTaskDel;

  @NonNull
  public final View click;

  @NonNull
  public final RecyclerView recyclerview;

  private AdapterAicourseTaskLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aiTaskCoverIv, @NonNull RelativeLayout aiTaskItem,
      @NonNull LinearLayout aiTaskLayout, @NonNull TextView aiTaskNameTv,
      @NonNull TextView btnAiTaskDel, @NonNull View click, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.aiTaskCoverIv = aiTaskCoverIv;
    this.aiTaskItem = aiTaskItem;
    this.aiTaskLayout = aiTaskLayout;
    this.aiTaskNameTv = aiTaskNameTv;
    this.btnAiTaskDel = btnAiTaskDel;
    this.click = click;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAicourseTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAicourseTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps attaching under this method's control; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_aicourse_task_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAicourseTaskLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that lookup's id, which the code after
    // the block turns into a resource name for the error.
    missingId: {
      id = R.id.ai_task_cover_iv;
      ImageView aiTaskCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTaskCoverIv == null) {
        break missingId;
      }

      id = R.id.ai_task_item;
      RelativeLayout aiTaskItem = ViewBindings.findChildViewById(rootView, id);
      if (aiTaskItem == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so the root's own id is never checked and
      // this cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout aiTaskLayout = (LinearLayout) rootView;

      id = R.id.ai_task_name_tv;
      TextView aiTaskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTaskNameTv == null) {
        break missingId;
      }

      id = R.id.btn_ai_task_del;
      TextView btnAiTaskDel = ViewBindings.findChildViewById(rootView, id);
      if (btnAiTaskDel == null) {
        break missingId;
      }

      id = R.id.click;
      View click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // A child with this id that is not a RecyclerView throws ClassCastException at this
      // assignment instead of reaching the null check.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new AdapterAicourseTaskLayoutBinding((LinearLayout) rootView, aiTaskCoverIv, aiTaskItem,
          aiTaskLayout, aiTaskNameTv, btnAiTaskDel, click, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
