/*
 * Holds a typed handle to the style list item's single text view. The static inflate and bind
 * overloads route to ViewDataBinding with this layout's id and the default DataBindingComponent
 * unless one is given. No variables or setters exist, so callers set the text themselves.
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

public abstract class PrintPreviewOpeStyleItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView styleText;

  /**
   * Stores the one text view found by the subclass. The local field count goes to the base class.
   */
  protected PrintPreviewOpeStyleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView styleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.styleText = styleText;
  }

  @NonNull
  public static PrintPreviewOpeStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeStyleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the item's own layout params are not applied. A list holder passing its
    // parent with attachToRoot false keeps the params without adding the view.
    return ViewDataBinding.<PrintPreviewOpeStyleItemBinding>inflateInternal(inflater, R.layout.print_preview_ope_style_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeStyleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeStyleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the style item layout.
    return (PrintPreviewOpeStyleItemBinding)bind(component, view, R.layout.print_preview_ope_style_item);
  }
}
