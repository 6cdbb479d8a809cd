/*
 * Binds the store_banner_h_quick_layout tree, whose LinearLayout root must contain an ImageView
 * with id iv_icon_id. inflate creates the tree and passes its root to bind. bind finds that single
 * child or throws a NullPointerException naming it.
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

public final class StoreBannerHQuickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconId;

  private StoreBannerHQuickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconId) {
    this.rootView = rootView;
    this.ivIconId = ivIconId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBannerHQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBannerHQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps resolve layout params; attaching, when asked, is done with addView so
    // the layout's own root is returned.
    View root = inflater.inflate(R.layout.store_banner_h_quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBannerHQuickLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // With one lookup, the only id the exception can name is iv_icon_id.
    missingId: {
      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new StoreBannerHQuickLayoutBinding((LinearLayout) rootView, ivIconId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
