/*
 * Gives typed, non-null handles to five views of the print_preview_clip_activity layout and offers
 * static factories that either inflate that layout or wrap a tree already inflated from it. Every
 * factory ends in the data binding library with a component, the default one unless the caller
 * passes its own. The library builds the concrete subclass, which finds the views and hands them
 * to the protected constructor.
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

public abstract class PrintPreviewClipActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final me.pqpo.smartcropperlib.view.CropImageView c;

  @NonNull
  public final android.widget.ImageView d;

  @NonNull
  public final androidx.appcompat.widget.Toolbar e;

  @NonNull
  public final android.widget.TextView g;

  /**
   * Only subclasses call this, with views already found in the inflated tree; the fields are
   * final, so these references stay fixed for the binding's life.
   */
  protected PrintPreviewClipActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView b, me.pqpo.smartcropperlib.view.CropImageView c, android.widget.ImageView d, androidx.appcompat.widget.Toolbar e, android.widget.TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
  }

  @NonNull
  public static PrintPreviewClipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Looks up the default component at call time, so one registered later affects only later
    // calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewClipActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding built for it, adding the root to
    // root only when attachToRoot is true.
    return ViewDataBinding.<PrintPreviewClipActivityBinding>inflateInternal(inflater, R.layout.print_preview_clip_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewClipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root to place wherever it needs.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewClipActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewClipActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout; the cast relies on the
    // library returning this binding type for that layout id.
    return (PrintPreviewClipActivityBinding)bind(component, view, R.layout.print_preview_clip_activity);
  }
}
