/*
 * Binds list_item_app_record, a RelativeLayout row with a cover image, an app name, a title, a
 * time length text and an ImageButton control. Here root is an inner RelativeLayout found under
 * the id root, not the top view. bind looks up all six ids in declared order and throws a
 * NullPointerException naming the first missing one. Both inflate overloads finish in bind.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemAppRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appCover;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageButton btnControl;

  /**
   * bind finds this view by id, so it is separate from the view that getRoot returns, though both
   * are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView timeLength;

  @NonNull
  public final TextView tvTitle;

  private ListItemAppRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appCover,
      @NonNull TextView appName, @NonNull ImageButton btnControl,
      @NonNull RelativeLayout root, @NonNull TextView timeLength, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appCover = appCover;
    this.appName = appName;
    this.btnControl = btnControl;
    this.root = root;
    this.timeLength = timeLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAppRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAppRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the inflated item view; passing true would make the
    // inflater return parent instead.
    View root = inflater.inflate(R.layout.list_item_app_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAppRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.app_cover;
      ImageView appCover = ViewBindings.findChildViewById(rootView, id);
      if (appCover == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.btn_control;
      ImageButton btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      // This view is searched for as a child id, unlike the list rows where root is the top view.
      // The layout must therefore contain a nested view with id root.
      id = R.id.root;
      RelativeLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.time_length;
      TextView timeLength = ViewBindings.findChildViewById(rootView, id);
      if (timeLength == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top view is cast to RelativeLayout here, after all six lookups have passed; a
      // different type throws a ClassCastException.
      return new ListItemAppRecordBinding((RelativeLayout) rootView, appCover, appName, btnControl,
          root, timeLength, tvTitle);
    }
    // id holds the last id tried. For example, if time_length is absent, the message names
    // time_length, and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
