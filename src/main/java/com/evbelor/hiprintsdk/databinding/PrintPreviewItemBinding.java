/*
 * Exposes nine views of the print_preview_item layout, including a container, three image views,
 * two text views, a linear layout and a shadow layout, as final non-null fields. Static inflate
 * and bind factories pass a component, the default one unless the caller supplies its own, to the
 * data binding library. The library creates the concrete subclass for this layout, and that
 * subclass finds the views in the inflated tree and passes them to the protected constructor, in
 * the same order as the fields are declared.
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

public abstract class PrintPreviewItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.ImageView ivEdit;

  @NonNull
  public final android.widget.ImageView ivLoading;

  @NonNull
  public final android.widget.ImageView ivPreview;

  @NonNull
  public final android.widget.LinearLayout llPosition;

  @NonNull
  public final com.galnovia.ShadowLayout shadowLayout;

  @NonNull
  public final android.widget.TextView textViewTwo;

  @NonNull
  public final android.widget.TextView tvErrorMsg;

  /**
   * Each argument must already belong to the inflated tree; once stored, the final fields can
   * never be pointed at other views.
   */
  protected PrintPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clContainer, android.widget.FrameLayout frameLayout, android.widget.ImageView ivEdit, android.widget.ImageView ivLoading, android.widget.ImageView ivPreview, android.widget.LinearLayout llPosition, com.galnovia.ShadowLayout shadowLayout, android.widget.TextView textViewTwo, android.widget.TextView tvErrorMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.frameLayout = frameLayout;
    this.ivEdit = ivEdit;
    this.ivLoading = ivLoading;
    this.ivPreview = ivPreview;
    this.llPosition = llPosition;
    this.shadowLayout = shadowLayout;
    this.textViewTwo = textViewTwo;
    this.tvErrorMsg = tvErrorMsg;
  }

  @NonNull
  public static PrintPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component current at call time; with attachToRoot false, root only supplies
    // layout parameters and the item is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creation is delegated to the library, keyed by this layout id, which picks the concrete
    // binding class.
    return ViewDataBinding.<PrintPreviewItemBinding>inflateInternal(inflater, R.layout.print_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until it is added to
    // a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewItemBinding bind(@NonNull View view) {
    // Wraps a tree that was already inflated, without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, so the library yields this binding
    // type.
    return (PrintPreviewItemBinding)bind(component, view, R.layout.print_preview_item);
  }
}
