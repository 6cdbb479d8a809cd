/*
 * Wraps the store_banner_v_quick_layout tree: a LinearLayout root holding a TextView named
 * bannerType and an ImageView named ivIconId. inflate builds the tree and passes its root to bind,
 * which needs both children. bind checks banner_type first and then iv_icon_id, and throws with
 * the first missing name.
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

public final class StoreBannerVQuickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerType;

  @NonNull
  public final ImageView ivIconId;

  private StoreBannerVQuickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerType, @NonNull ImageView ivIconId) {
    this.rootView = rootView;
    this.bannerType = bannerType;
    this.ivIconId = ivIconId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBannerVQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBannerVQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so this call returns the layout's root
    // rather than the parent.
    View root = inflater.inflate(R.layout.store_banner_v_quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBannerVQuickLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // If banner_type is missing, the break happens before iv_icon_id is looked up, so the message
    // names only banner_type.
    missingId: {
      id = R.id.banner_type;
      TextView bannerType = ViewBindings.findChildViewById(rootView, id);
      if (bannerType == null) {
        break missingId;
      }

      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new StoreBannerVQuickLayoutBinding((LinearLayout) rootView, bannerType, ivIconId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
