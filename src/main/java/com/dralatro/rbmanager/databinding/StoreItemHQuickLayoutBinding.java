/*
 * Gives typed access to the store_item_h_quick_layout layout, a LinearLayout root with an
 * ImageView and two TextViews. Both inflate overloads end in bind. bind either returns a binding
 * whose three child fields are all non-null or throws, so callers never need null checks on them.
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

public final class StoreItemHQuickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconId;

  @NonNull
  public final TextView tvAppnameId;

  @NonNull
  public final TextView tvInstallId;

  /**
   * Private; bind is the only caller, and it passes views it has already found.
   */
  private StoreItemHQuickLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconId,
      @NonNull TextView tvAppnameId, @NonNull TextView tvInstallId) {
    this.rootView = rootView;
    this.ivIconId = ivIconId;
    this.tvAppnameId = tvAppnameId;
    this.tvInstallId = tvInstallId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemHQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemHQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.store_item_h_quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemHQuickLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first miss, reports its resource name.
    int id;
    // The lookups run in the order iv_icon_id, tv_appname_id, tv_install_id; the first one not
    // found ends the block with id set to it.
    missingId: {
      id = R.id.iv_icon_id;
      ImageView ivIconId = ViewBindings.findChildViewById(rootView, id);
      if (ivIconId == null) {
        break missingId;
      }

      id = R.id.tv_appname_id;
      TextView tvAppnameId = ViewBindings.findChildViewById(rootView, id);
      if (tvAppnameId == null) {
        break missingId;
      }

      id = R.id.tv_install_id;
      TextView tvInstallId = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallId == null) {
        break missingId;
      }

      return new StoreItemHQuickLayoutBinding((LinearLayout) rootView, ivIconId, tvAppnameId,
          tvInstallId);
    }
    // getResourceName turns the integer id into a readable entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
