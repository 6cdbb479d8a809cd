/*
 * Holds typed handles to the rotate popup's container and two option text views, with no bindable
 * variables. The constructor stores what its subclass found. The static inflate and bind overloads
 * route to ViewDataBinding with this layout's id and the default component unless one is supplied.
 * Callers get the views through this type and attach their own behaviour, since nothing here sets
 * text or listeners.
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

public abstract class PrintPreviewOpeRotatePopupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.TextView tvOption2;

  @NonNull
  public final android.widget.TextView tvOption3;

  /**
   * Stores the three views as they were passed. Their order must match the subclass's casts,
   * because the two TextViews share a type.
   */
  protected PrintPreviewOpeRotatePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContainer, android.widget.TextView tvOption2, android.widget.TextView tvOption3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
  }

  @NonNull
  public static PrintPreviewOpeRotatePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeRotatePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With null root the top view's layout params are dropped. attachToRoot controls whether the
    // result is added to root.
    return ViewDataBinding.<PrintPreviewOpeRotatePopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_rotate_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeRotatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeRotatePopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeRotatePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the rotate popup layout.
    return (PrintPreviewOpeRotatePopupBinding)bind(component, view, R.layout.print_preview_ope_rotate_popup);
  }
}
