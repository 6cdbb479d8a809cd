/*
 * Binds the store_rank_right_quick_layout layout, whose root is a LinearLayout, to typed
 * references for one ImageView and three TextViews. Both inflate overloads create the view tree
 * and hand it to bind, and a view tree that is already inflated can go to bind directly. bind
 * looks up every required child and builds the binding only when all four are found. Otherwise it
 * throws, naming the first missing id.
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

public final class StoreRankRightQuickLayoutBinding implements ViewBinding {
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

  private StoreRankRightQuickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconId, @NonNull TextView tvAppnameId, @NonNull TextView tvDescId,
      @NonNull TextView tvDltimesId) {
    this.rootView = rootView;
    this.ivIconId = ivIconId;
    this.tvAppnameId = tvAppnameId;
    this.tvDescId = tvDescId;
    this.tvDltimesId = tvDltimesId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreRankRightQuickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreRankRightQuickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout parameters.
    // Attaching is done by hand below, and attachToParent set with a null parent fails there with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.store_rank_right_quick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreRankRightQuickLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing id in this
    // order. For example, with tv_desc_id and tv_dltimes_id both absent, the message names only
    // tv_desc_id.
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

      // The cast throws ClassCastException when the view passed in is not a LinearLayout. Callers
      // binding a view they inflated themselves must pass the layout's own root.
      return new StoreRankRightQuickLayoutBinding((LinearLayout) rootView, ivIconId, tvAppnameId,
          tvDescId, tvDltimesId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
