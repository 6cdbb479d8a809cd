/*
 * Binds a list_item_upload_image_layout cell: a FrameLayout root holding an add_layout
 * LinearLayout and an iv_img ImageView. inflate produces the root without attaching, optionally
 * adds it to parent, and passes it to bind. bind looks up add_layout first, then iv_img, and
 * either returns a binding or throws a NullPointerException naming the first absent id.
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

public final class ListItemUploadImageLayoutBinding implements ViewBinding {
  /**
   * Held as FrameLayout; bind's cast makes a FrameLayout root a requirement of the layout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final ImageView ivImg;

  private ListItemUploadImageLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemUploadImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach disabled here, the inflater returns the cell root, not parent; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.list_item_upload_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemUploadImageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.add_layout;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      // Reached only after add_layout was found, so when both are absent the message names
      // add_layout.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Both children are non-null here; a root of another class still fails with
      // ClassCastException at this cast.
      return new ListItemUploadImageLayoutBinding((FrameLayout) rootView, addLayout, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
