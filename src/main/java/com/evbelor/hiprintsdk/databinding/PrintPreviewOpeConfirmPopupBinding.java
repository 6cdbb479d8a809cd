/*
 * Holds the two text views of the print_preview_ope_confirm_popup layout, tvCancel and tvGiveUp,
 * and offers static factories that inflate the layout or bind an existing tree. Each factory goes
 * through the data binding library with a component, the default one unless the caller passes its
 * own. The library creates the concrete subclass, which passes both views to the protected
 * constructor.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.hiprintsdk.R;

public abstract class PrintPreviewOpeConfirmPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCancel;

  @NonNull
  public final android.widget.TextView tvGiveUp;

  /**
   * Both views are kept in final fields and never reassigned.
   */
  protected PrintPreviewOpeConfirmPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvCancel, android.widget.TextView tvGiveUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGiveUp = tvGiveUp;
  }

  @NonNull
  public static PrintPreviewOpeConfirmPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the popup content stays detached even when a parent is given for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeConfirmPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and builds the binding class that goes with this layout id.
    return ViewDataBinding.<PrintPreviewOpeConfirmPopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_confirm_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeConfirmPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeConfirmPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeConfirmPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from this layout.
    return (PrintPreviewOpeConfirmPopupBinding)bind(component, view, R.layout.print_preview_ope_confirm_popup);
  }
}
