package com.evbelor.hiprintsdk.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root view, which the constructor takes. getRoot hands back the rootView field as it
 * is currently assigned.
 */
public final class PrinterNetProblemDialogBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public PrinterNetProblemDialogBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
