/*
 * Binds type_articals_head_view_layout, a LinearLayout root with a single ImageView, to a binding
 * object. inflate creates the tree and passes it to bind. bind checks for that one child and then
 * either wraps both views or throws.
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

public final class TypeArticalsHeadViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeCover;

  private TypeArticalsHeadViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView typeCover) {
    this.rootView = rootView;
    this.typeCover = typeCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeArticalsHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeArticalsHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching happens below, so the inflater
    // returns the root itself.
    View root = inflater.inflate(R.layout.type_articals_head_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeArticalsHeadViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With a single required child, the block exits only when type_cover is absent, and the
    // message then always names type_cover.
    missingId: {
      id = R.id.type_cover;
      ImageView typeCover = ViewBindings.findChildViewById(rootView, id);
      if (typeCover == null) {
        break missingId;
      }

      return new TypeArticalsHeadViewLayoutBinding((LinearLayout) rootView, typeCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
