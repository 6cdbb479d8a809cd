/*
 * Declares the data-binding view holder for the print_filp_confirm_dialog2 layout, exposing ivOff
 * and three text views: tvFlip, tvTip1 and tvTitle. The constructor takes them in that
 * alphabetical order, and the concrete subclass reads them out of its bindings array by index
 * before passing them here. Every inflate and bind overload ends in the ViewDataBinding helpers
 * with the default component.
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

public abstract class PrintFilpConfirmDialog2Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivOff;

  @NonNull
  public final android.widget.TextView tvFlip;

  @NonNull
  public final android.widget.TextView tvTip1;

  @NonNull
  public final android.widget.TextView tvTitle;

  protected PrintFilpConfirmDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivOff, android.widget.TextView tvFlip, android.widget.TextView tvTip1, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOff = ivOff;
    this.tvFlip = tvFlip;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PrintFilpConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintFilpConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates print_filp_confirm_dialog2 and returns the binding created for
    // it, attaching the view to root only when attachToRoot is true.
    return ViewDataBinding.<PrintFilpConfirmDialog2Binding>inflateInternal(inflater, R.layout.print_filp_confirm_dialog2, root, attachToRoot, component);
  }

  @NonNull
  public static PrintFilpConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintFilpConfirmDialog2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintFilpConfirmDialog2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree having been inflated from print_filp_confirm_dialog2.
    return (PrintFilpConfirmDialog2Binding)bind(component, view, R.layout.print_filp_confirm_dialog2);
  }
}
