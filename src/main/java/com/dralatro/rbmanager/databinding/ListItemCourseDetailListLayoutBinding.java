/*
 * Binds the list_item_course_detail_list_layout row, whose LinearLayout root holds duration,
 * index, play count and video name texts plus an icon. inflate inflates the layout and calls bind,
 * which finds the five child views by id and throws a NullPointerException naming the first
 * missing one. The root field and getRoot return the same LinearLayout, since bind fills both from
 * the one rootView.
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

public final class ListItemCourseDetailListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView playCount;

  /**
   * The row root itself, cast from rootView in bind; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView videoName;

  private ListItemCourseDetailListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duration, @NonNull ImageView icon, @NonNull TextView index,
      @NonNull TextView playCount, @NonNull LinearLayout root, @NonNull TextView videoName) {
    this.rootView = rootView;
    this.duration = duration;
    this.icon = icon;
    this.index = index;
    this.playCount = playCount;
    this.root = root;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCourseDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCourseDetailListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the row root, which bind needs.
    View root = inflater.inflate(R.layout.list_item_course_detail_list_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCourseDetailListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id then names that view; e.g. a missing play_count ends
    // the block with id equal to R.id.play_count.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      // No lookup for root: it is rootView, so a root that is not a LinearLayout throws
      // ClassCastException here, before video_name is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as the public root field.
      return new ListItemCourseDetailListLayoutBinding((LinearLayout) rootView, duration, icon,
          index, playCount, root, videoName);
    }
    // Only a break reaches here; getResourceName gives the readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
