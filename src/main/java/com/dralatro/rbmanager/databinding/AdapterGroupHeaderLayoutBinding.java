/*
 * Binds the adapter_group_header_layout view tree to a holder with typed references to an
 * ImageView, a LinearLayout and two TextViews under a LinearLayout root. The inflate overloads end
 * in bind, which looks up the four children by id in declaration order and throws
 * NullPointerException naming the first it cannot find, so a returned holder has no null field.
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

public final class AdapterGroupHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final LinearLayout llGroupHeader;

  @NonNull
  public final TextView tvChild;

  @NonNull
  public final TextView tvGroupType;

  private AdapterGroupHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGroupArrow, @NonNull LinearLayout llGroupHeader,
      @NonNull TextView tvChild, @NonNull TextView tvGroupType) {
    this.rootView = rootView;
    this.ivGroupArrow = ivGroupArrow;
    this.llGroupHeader = llGroupHeader;
    this.tvChild = tvChild;
    this.tvGroupType = tvGroupType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGroupHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGroupHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated view rather than the
    // parent, which bind needs; attaching then falls to addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_group_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGroupHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup so that a break leaves id naming the absent view;
    // for example a missing tv_child yields its resource name in the message.
    missingId: {
      id = R.id.iv_group_arrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.ll_group_header;
      LinearLayout llGroupHeader = ViewBindings.findChildViewById(rootView, id);
      if (llGroupHeader == null) {
        break missingId;
      }

      id = R.id.tv_child;
      TextView tvChild = ViewBindings.findChildViewById(rootView, id);
      if (tvChild == null) {
        break missingId;
      }

      id = R.id.tv_group_type;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AdapterGroupHeaderLayoutBinding((LinearLayout) rootView, ivGroupArrow,
          llGroupHeader, tvChild, tvGroupType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
