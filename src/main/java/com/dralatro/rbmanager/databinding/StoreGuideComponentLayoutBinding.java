/*
 * Wraps the store_guide_component_layout layout, whose root is a LinearLayout, without exposing
 * any child views; the only reference kept is the root.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralatro.rbmanager.R;

import java.util.Objects;

public final class StoreGuideComponentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StoreGuideComponentLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGuideComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreGuideComponentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.store_guide_component_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGuideComponentLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check: a null root throws NullPointerException
    // with the message rootView, and a root that is not a LinearLayout fails at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new StoreGuideComponentLayoutBinding((LinearLayout) rootView);
  }
}
