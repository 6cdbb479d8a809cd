/*
 * Binds an imgs_viewpager_item_layout tree, whose FrameLayout root holds a CirView, a PhotoView
 * and a background ImageView. Both inflate overloads pass the tree to bind. bind finds all three
 * by ID before calling the private constructor, or throws, naming the first one missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bm.library.PhotoView;
import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.CirView;

public final class ImgsViewpagerItemLayoutBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that narrower type rather than View, and callers
   * can use it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CirView cirview;

  @NonNull
  public final PhotoView photoview;

  @NonNull
  public final ImageView photoviewBg;

  /**
   * Only bind calls this constructor, after all three children have been found.
   */
  private ImgsViewpagerItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CirView cirview, @NonNull PhotoView photoview, @NonNull ImageView photoviewBg) {
    this.rootView = rootView;
    this.cirview = cirview;
    this.photoview = photoview;
    this.photoviewBg = photoviewBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgsViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgsViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params. The following lines attach the view
    // separately, and only when asked.
    View root = inflater.inflate(R.layout.imgs_viewpager_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgsViewpagerItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order is cirview, photoview, then photoview_bg. A tree missing both photoview and
    // photoview_bg is reported as missing photoview.
    missingId: {
      id = R.id.cirview;
      CirView cirview = ViewBindings.findChildViewById(rootView, id);
      if (cirview == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = ViewBindings.findChildViewById(rootView, id);
      if (photoview == null) {
        break missingId;
      }

      id = R.id.photoview_bg;
      ImageView photoviewBg = ViewBindings.findChildViewById(rootView, id);
      if (photoviewBg == null) {
        break missingId;
      }

      // The cast here requires a FrameLayout root. A LinearLayout root, as in the sibling
      // bindings, would throw ClassCastException.
      return new ImgsViewpagerItemLayoutBinding((FrameLayout) rootView, cirview, photoview,
          photoviewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the ID that was in id at the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
