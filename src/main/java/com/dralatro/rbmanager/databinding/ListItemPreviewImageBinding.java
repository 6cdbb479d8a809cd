/*
 * Wraps the list_item_preview_image layout, a ConstraintLayout root holding one ImageView,
 * ivPreviewimgId. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * the image by id and builds the holder, or throws if the image is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemPreviewImageBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final ImageView ivPreviewimgId;

private ListItemPreviewImageBinding(@NonNull ConstraintLayout rootView,
    @NonNull ImageView ivPreviewimgId) {
  this.rootView = rootView;
  this.ivPreviewimgId = ivPreviewimgId;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ListItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static ListItemPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is passed only for layout params, and attaching happens below. That step needs a
  // non-null parent when attachToParent is true.
  View root = inflater.inflate(R.layout.list_item_preview_image, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ListItemPreviewImageBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.iv_previewimg_id;
    ImageView ivPreviewimgId = ViewBindings.findChildViewById(rootView, id);
    if (ivPreviewimgId == null) {
      break missingId;
    }

    return new ListItemPreviewImageBinding((ConstraintLayout) rootView, ivPreviewimgId);
  }
  // Reached only through break, with id still set to R.id.iv_previewimg_id. The message therefore
  // carries that view's full resource name, in the package:id/iv_previewimg_id form.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
