/*
 * Wraps the activity_offlinenotif layout, a LinearLayout root with two required TextViews, btnOk
 * and tvDescId. inflate creates the tree and bind fetches both ids under the root. bind throws
 * with the first missing id's name rather than returning a partial holder.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ActivityOfflinenotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView tvDescId;

  private ActivityOfflinenotifBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView tvDescId) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvDescId = tvDescId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfflinenotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflinenotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A given parent only supplies
    // LayoutParams, and attaching requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_offlinenotif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfflinenotifBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tv_desc_id;
      TextView tvDescId = ViewBindings.findChildViewById(rootView, id);
      if (tvDescId == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast needs the top element to be a LinearLayout, or it
      // throws ClassCastException.
      return new ActivityOfflinenotifBinding((LinearLayout) rootView, btnOk, tvDescId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
