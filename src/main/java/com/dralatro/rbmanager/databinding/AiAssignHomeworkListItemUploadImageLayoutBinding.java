/*
 * Binds ai_assign_homework_list_item_upload_image_layout, a FrameLayout root with two LinearLayout
 * children and an ImageView. inflate creates the tree, optionally adds it to a parent, and hands
 * the root to bind. bind finds the three children in the order add, delete, image. If all three
 * exist it returns a binding; otherwise it throws NullPointerException naming the first missing
 * id. The fields are final and point into that one tree.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AiAssignHomeworkListItemUploadImageLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final ImageView ivImg;

  /**
   * addLayout and deleteLayout share a type, so swapping them here would compile but would attach
   * each field to the wrong view.
   */
  private AiAssignHomeworkListItemUploadImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout deleteLayout,
      @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.deleteLayout = deleteLayout;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiAssignHomeworkListItemUploadImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static AiAssignHomeworkListItemUploadImageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result as the FrameLayout root that bind expects. The parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.ai_assign_homework_list_item_upload_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiAssignHomeworkListItemUploadImageLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under test, so the throw after the block can name whichever view was missing.
    int id;
    // The first null result breaks out. For example, if only iv_img is absent, both layouts are
    // found, id ends as R.id.iv_img, and that id is the one reported.
    missingId: {
      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the three
      // lookups have passed.
      return new AiAssignHomeworkListItemUploadImageLayoutBinding((FrameLayout) rootView, addLayout,
          deleteLayout, ivImg);
    }
    // getResourceName produces a name of the form package:id/entry, and that name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
