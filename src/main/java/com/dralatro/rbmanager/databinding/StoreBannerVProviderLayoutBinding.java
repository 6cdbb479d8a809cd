/*
 * Wraps the store_banner_v_provider_layout tree, exposing a RecyclerView and a title TextView
 * under a LinearLayout root. Its inflate overloads build the tree and call bind, which can also
 * wrap a root built elsewhere. bind checks recyclerview and then tv_title_id, stops at the first
 * null, and throws with that resource's name. It uses the same ids as the horizontal provider
 * binding but a different layout.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class StoreBannerVProviderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvTitleId;

  private StoreBannerVProviderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvTitleId) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.tvTitleId = tvTitleId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreBannerVProviderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreBannerVProviderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned. The attach requested by the caller
    // is done separately.
    View root = inflater.inflate(R.layout.store_banner_v_provider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreBannerVProviderLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // id holds whichever lookup returned null; e.g. if recyclerview is found but tv_title_id is
    // not, the message names tv_title_id.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title_id;
      TextView tvTitleId = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new StoreBannerVProviderLayoutBinding((LinearLayout) rootView, recyclerview,
          tvTitleId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
