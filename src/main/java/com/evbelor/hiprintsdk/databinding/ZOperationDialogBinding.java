package com.evbelor.hiprintsdk.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view, which the constructor takes. getRoot returns the rootView field as it
 * is currently assigned.
 */
public final class ZOperationDialogBinding implements ViewBinding {
  public FrameLayout rootView;

  public ZOperationDialogBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
