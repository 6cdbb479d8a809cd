/*
 * Wraps the daynight_guoxue_adapter_layout tree, whose RelativeLayout root holds two ImageViews
 * and a TextView, and exposes them as fields. inflate builds the tree from the layout and passes
 * it to bind. bind checks btn_expland, sel_header and tv_header_name in that order, then either
 * builds the binding with all three or throws naming the first one missing.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class DaynightGuoxueAdapterLayoutBinding implements ViewBinding {
  /**
   * The root view, separate from the three looked-up children; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnExpland;

  @NonNull
  public final ImageView selHeader;

  @NonNull
  public final TextView tvHeaderName;

  private DaynightGuoxueAdapterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnExpland, @NonNull ImageView selHeader, @NonNull TextView tvHeaderName) {
    this.rootView = rootView;
    this.btnExpland = btnExpland;
    this.selHeader = selHeader;
    this.tvHeaderName = tvHeaderName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaynightGuoxueAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is attached nowhere, and the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaynightGuoxueAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daynight_guoxue_adapter_layout, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no caching: every call searches the tree again and returns a new instance.
   */
  @NonNull
  public static DaynightGuoxueAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.btn_expland;
      ImageView btnExpland = ViewBindings.findChildViewById(rootView, id);
      if (btnExpland == null) {
        break missingId;
      }

      id = R.id.sel_header;
      ImageView selHeader = ViewBindings.findChildViewById(rootView, id);
      if (selHeader == null) {
        break missingId;
      }

      id = R.id.tv_header_name;
      TextView tvHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderName == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast needs a RelativeLayout.
      return new DaynightGuoxueAdapterLayoutBinding((RelativeLayout) rootView, btnExpland, selHeader,
          tvHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
