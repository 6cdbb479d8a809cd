/*
 * Holds typed handles for the scope popup: three wheel pickers and a confirm image. There are no
 * bindable variables. The constructor stores the views its subclass found. The static inflate and
 * bind overloads resolve to ViewDataBinding using this layout's id and the default component
 * unless one is given. Filling the wheels and handling the confirm tap fall to the caller, because
 * nothing here sets data or listeners.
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

public abstract class PrintPreviewOpeScopePopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView confirmImage;

  @NonNull
  public final com.zyyoona7.wheel.WheelView dividerWheel;

  @NonNull
  public final com.zyyoona7.wheel.WheelView endWheel;

  @NonNull
  public final com.zyyoona7.wheel.WheelView startWheel;

  /**
   * Parameters are alphabetical (confirmImage, dividerWheel, endWheel, startWheel), not in layout
   * order. The three wheels share a type, so a swapped argument would not be caught by the
   * compiler.
   */
  protected PrintPreviewOpeScopePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView confirmImage, com.zyyoona7.wheel.WheelView dividerWheel, com.zyyoona7.wheel.WheelView endWheel, com.zyyoona7.wheel.WheelView startWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmImage = confirmImage;
    this.dividerWheel = dividerWheel;
    this.endWheel = endWheel;
    this.startWheel = startWheel;
  }

  @NonNull
  public static PrintPreviewOpeScopePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeScopePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root skips the top view's layout params. attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<PrintPreviewOpeScopePopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_scope_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeScopePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeScopePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeScopePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the scope popup layout.
    return (PrintPreviewOpeScopePopupBinding)bind(component, view, R.layout.print_preview_ope_scope_popup);
  }
}
