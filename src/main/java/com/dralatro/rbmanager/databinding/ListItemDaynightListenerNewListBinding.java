/*
 * Binds the list_item_daynight_listener_new_list layout, a LinearLayout root with nine required
 * children, to typed fields. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing root to bind. Both paths end in bind, which resolves every ID in
 * turn and throws on the first one that is missing. The resulting object only stores references
 * and never reassigns them.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class ListItemDaynightListenerNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookNameTv;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView repeatTv;

  /**
   * A switch widget from com.suke.widget. bind assigns the view under sb_open to this type, so
   * another widget class there fails with a ClassCastException.
   */
  @NonNull
  public final SwitchButton sbOpen;

  @NonNull
  public final TextView sectionTv;

  /**
   * A FrameLayout container rather than a single control, and none of its children are bound here.
   */
  @NonNull
  public final FrameLayout selectLayout;

  @NonNull
  public final TextView startTimeTv;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ListItemDaynightListenerNewListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookNameTv, @NonNull ImageView coverImg, @NonNull TextView durationTv,
      @NonNull ImageView ivDelete, @NonNull TextView repeatTv, @NonNull SwitchButton sbOpen,
      @NonNull TextView sectionTv, @NonNull FrameLayout selectLayout, @NonNull TextView startTimeTv) {
    this.rootView = rootView;
    this.bookNameTv = bookNameTv;
    this.coverImg = coverImg;
    this.durationTv = durationTv;
    this.ivDelete = ivDelete;
    this.repeatTv = repeatTv;
    this.sbOpen = sbOpen;
    this.sectionTv = sectionTv;
    this.selectLayout = selectLayout;
    this.startTimeTv = startTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDaynightListenerNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDaynightListenerNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root rather than the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.list_item_daynight_listener_new_list, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDaynightListenerNewListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // Lookups follow the field order, and the first null breaks out with id naming the child that
    // was not found.
    missingId: {
      id = R.id.book_name_tv;
      TextView bookNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bookNameTv == null) {
        break missingId;
      }

      id = R.id.cover_img;
      ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.repeat_tv;
      TextView repeatTv = ViewBindings.findChildViewById(rootView, id);
      if (repeatTv == null) {
        break missingId;
      }

      id = R.id.sb_open;
      SwitchButton sbOpen = ViewBindings.findChildViewById(rootView, id);
      if (sbOpen == null) {
        break missingId;
      }

      id = R.id.section_tv;
      TextView sectionTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionTv == null) {
        break missingId;
      }

      id = R.id.select_layout;
      FrameLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws a
      // ClassCastException.
      return new ListItemDaynightListenerNewListBinding((LinearLayout) rootView, bookNameTv,
          coverImg, durationTv, ivDelete, repeatTv, sbOpen, sectionTv, selectLayout, startTimeTv);
    }
    // Example: for a root lacking only start_time_tv, all eight earlier lookups pass and the
    // exception names start_time_tv, the last ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
