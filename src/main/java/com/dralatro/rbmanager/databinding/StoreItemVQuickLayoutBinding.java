/*
 * Binds the store_item_v_quick_layout layout, a LinearLayout root with an ImageView and four
 * TextViews, to typed fields. The inflate path inflates the layout, attaches it to a parent only
 * when asked, and calls bind. bind searches for all five children and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding never has a null
 * field.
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

public final class StoreItemVQuickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconId;

  @NonNull
  public final TextView tvAppnameId;

  @NonNull
  public final TextView tvDescId;

  @NonNull
  public final TextView tvDltimesId;

  @NonNull
  public final TextView tvInstallId;

  private StoreItemVQuickLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconId,
      @NonNull TextView tvAppnameId, @NonNull TextView tvDescId, @NonNull TextView tvDltimesId,
      @NonNull TextView tvInstallId) {
    this.rootView = rootView;
    this.ivIconId = ivIconId;
    this.tvAppnameId = tvAppnameId;
    this.tvDescId = tvDescId;
    this.tvDltimesId = tvDltimesId;
    this.tvInstallId = tvInstallId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemVQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemVQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.store_item_v_quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemVQuickLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; on the first miss, reports its resource name.
    int id;
    // Five lookups run in field order. For example, with tv_desc_id absent, the block is left
    // after the third lookup and the message names tv_desc_id.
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

      id = R.id.tv_desc_id;
      TextView tvDescId = ViewBindings.findChildViewById(rootView, id);
      if (tvDescId == null) {
        break missingId;
      }

      id = R.id.tv_dltimes_id;
      TextView tvDltimesId = ViewBindings.findChildViewById(rootView, id);
      if (tvDltimesId == null) {
        break missingId;
      }

      id = R.id.tv_install_id;
      TextView tvInstallId = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallId == null) {
        break missingId;
      }

      // Casting the root only after every lookup means a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new StoreItemVQuickLayoutBinding((LinearLayout) rootView, ivIconId, tvAppnameId,
          tvDescId, tvDltimesId, tvInstallId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
