/*
 * Wraps sample_home_popup_view, whose root is a FrameLayout with no child views. The inflate
 * overloads inflate the layout, optionally attach it to a non-null parent, and pass the root to
 * bind, which only null-checks it and casts it to FrameLayout before wrapping.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralatro.rbmanager.R;

public final class SampleHomePopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SampleHomePopupViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleHomePopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleHomePopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply LayoutParams, and the addView
    // below attaches the root once.
    View root = inflater.inflate(R.layout.sample_home_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleHomePopupViewBinding bind(@NonNull View rootView) {
    // This check and the FrameLayout cast below are the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a FrameLayout.
    return new SampleHomePopupViewBinding((FrameLayout) rootView);
  }
}
