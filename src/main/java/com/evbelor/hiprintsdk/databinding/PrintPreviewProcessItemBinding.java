/*
 * Gives typed access to the one id-tagged view of the print_preview_process_item layout, the
 * ImageView previewImage; the layout declares no bindable variables. The inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with this layout's id, and the
 * shorter overloads supply DataBindingUtil's default component.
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

public abstract class PrintPreviewProcessItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView previewImage;

  /**
   * _localFieldCount is passed through to ViewDataBinding; the subclass shown gives 0.
   */
  protected PrintPreviewProcessItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
  }

  @NonNull
  public static PrintPreviewProcessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewProcessItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated item, which is attached to root only when attachToRoot
    // is true.
    return ViewDataBinding.<PrintPreviewProcessItemBinding>inflateInternal(inflater, R.layout.print_preview_process_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewProcessItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root view itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewProcessItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewProcessItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding looked up for the view under this layout id is cast to this type.
    return (PrintPreviewProcessItemBinding)bind(component, view, R.layout.print_preview_process_item);
  }
}
