/*
 * Exposes three views of the print_preview_ope_doubt_popup layout: a message-area container, an
 * arrow image and a tip text. Static factories inflate the layout or bind an existing tree through
 * the data binding library, using the default component unless the caller passes one. The library
 * builds the concrete subclass, which passes the views it finds to the protected constructor for
 * storage in final fields.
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

public abstract class PrintPreviewOpeDoubtPopupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMsgArea;

  @NonNull
  public final android.widget.ImageView ivArrow;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * Views arrive in field order, clMsgArea first, whatever their position in the layout.
   */
  protected PrintPreviewOpeDoubtPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clMsgArea, android.widget.ImageView ivArrow, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMsgArea = clMsgArea;
    this.ivArrow = ivArrow;
    this.tvTip = tvTip;
  }

  @NonNull
  public static PrintPreviewOpeDoubtPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component on each call, so one registered later affects only later
    // inflations.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeDoubtPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and constructs the binding matching this layout id.
    return ViewDataBinding.<PrintPreviewOpeDoubtPopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_doubt_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeDoubtPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's XML layout parameters are not applied until it joins a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeDoubtPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeDoubtPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a tree inflated from this layout; the cast depends on it.
    return (PrintPreviewOpeDoubtPopupBinding)bind(component, view, R.layout.print_preview_ope_doubt_popup);
  }
}
