/*
 * Binds the homeask_empty_layout, which exposes no child views, so the binding holds only its
 * LinearLayout root; inflate builds the tree and bind wraps it.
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

public final class HomeaskEmptyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeaskEmptyLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeaskEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeaskEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the new root, not parent, is what comes back.
    View root = inflater.inflate(R.layout.homeask_empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeaskEmptyLayoutBinding bind(@NonNull View rootView) {
    // No child lookup runs, so this is the only null check: a null root gives a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root other than a LinearLayout throws ClassCastException.
    return new HomeaskEmptyLayoutBinding((LinearLayout) rootView);
  }
}
