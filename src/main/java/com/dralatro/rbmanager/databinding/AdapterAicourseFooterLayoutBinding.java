/*
 * Holds typed references to the adapter_aicourse_footer_layout root and its btn_aicourse_new
 * child, both LinearLayouts. The inflate overloads funnel into bind, which needs only one lookup
 * and so checks it inline rather than through a labeled block.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class AdapterAicourseFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAicourseNew;

  private AdapterAicourseFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAicourseNew) {
    this.rootView = rootView;
    this.btnAicourseNew = btnAicourseNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAicourseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAicourseFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below, so a null parent only works while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.adapter_aicourse_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAicourseFooterLayoutBinding bind(@NonNull View rootView) {
    // A view with this id that is not a LinearLayout makes the assignment throw ClassCastException
    // rather than reach the null check.
    LinearLayout btnAicourseNew = ViewBindings.findChildViewById(rootView, R.id.btn_aicourse_new);
    if (btnAicourseNew == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btn_aicourse_new);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView itself must also be a LinearLayout or this cast throws.
    return new AdapterAicourseFooterLayoutBinding((LinearLayout) rootView, btnAicourseNew);
  }
}
