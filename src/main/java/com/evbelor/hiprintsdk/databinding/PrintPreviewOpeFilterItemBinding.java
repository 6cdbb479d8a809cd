/*
 * Exposes the single tvName text view of the print_preview_ope_filter_item layout and offers
 * static factories that inflate that layout or bind an existing tree. The data binding library,
 * given a component (the default one unless the caller supplies its own), creates the concrete
 * subclass, which passes the found view to the protected constructor.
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

public abstract class PrintPreviewOpeFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  /**
   * The view is stored in a final field and stays fixed for the binding's life.
   */
  protected PrintPreviewOpeFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static PrintPreviewOpeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component current at call time; attachToRoot decides whether the item is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and builds the binding that belongs to it.
    return ViewDataBinding.<PrintPreviewOpeFilterItemBinding>inflateInternal(inflater, R.layout.print_preview_ope_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the item root is returned detached and without container layout parameters.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (PrintPreviewOpeFilterItemBinding)bind(component, view, R.layout.print_preview_ope_filter_item);
  }
}
