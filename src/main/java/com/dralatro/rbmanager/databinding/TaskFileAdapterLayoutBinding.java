/*
 * Wraps a task file list item layout and exposes three ImageViews: ivIsVideo, ivPicDelete and
 * taskImage. inflate inflates the layout, attaches it to the parent only when asked, and hands the
 * root to bind. bind resolves the three children in order and returns a binding only when all are
 * present; otherwise it throws an exception that names the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

/**
 * A view binding class for the layout file R.layout.task_file_adapter_layout.
 */
public final class TaskFileAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIsVideo;

  @NonNull
  public final ImageView ivPicDelete;

  @NonNull
  public final ImageView taskImage;

  private TaskFileAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIsVideo, @NonNull ImageView ivPicDelete, @NonNull ImageView taskImage) {
    this.rootView = rootView;
    this.ivIsVideo = ivIsVideo;
    this.ivPicDelete = ivPicDelete;
    this.taskImage = taskImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskFileAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params, which matters if it is later added
    // to a list whose parent sizes its items.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFileAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, and attachment is done by addView
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.task_file_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskFileAdapterLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // If iv_pic_delete is missing, id still holds its value when the block breaks, so that id is
    // reported and task_image is never looked up.
    missingId: {
      id = R.id.iv_is_video;
      ImageView ivIsVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivIsVideo == null) {
        break missingId;
      }

      id = R.id.iv_pic_delete;
      ImageView ivPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDelete == null) {
        break missingId;
      }

      id = R.id.task_image;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new TaskFileAdapterLayoutBinding((LinearLayout) rootView, ivIsVideo, ivPicDelete,
          taskImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
