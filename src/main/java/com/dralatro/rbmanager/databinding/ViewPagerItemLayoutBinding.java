/*
 * Wraps the pager item layout, a RelativeLayout root that holds a single PhotoView from the
 * PhotoView library, exposed as imageview. inflate builds the tree and attaches it to parent if
 * asked, then bind resolves that one child by id or throws with the id's resource name.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.dralatro.rbmanager.R;

public final class ViewPagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView imageview;

  private ViewPagerItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached so the call returns this layout's root rather than parent. It
    // is added to parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagerItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageview;
      // findChildViewById returns its result through a generic type, so if the view with this id
      // is not a PhotoView, the assignment throws a ClassCastException instead of returning null.
      PhotoView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // There is only one lookup, so reaching this line means the PhotoView was found. The root
      // must still be a RelativeLayout for the cast to succeed.
      return new ViewPagerItemLayoutBinding((RelativeLayout) rootView, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
