/*
 * Declares the data-binding view holder for image_show_popup, whose single bound view is
 * ivPreview, a PhotoView. The inflate and bind overloads all funnel into the ViewDataBinding
 * helpers with the default binding component, and the data-binding runtime picks the concrete
 * instance from this layout's id.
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

public abstract class ImageShowPopupBinding extends ViewDataBinding {
  @NonNull
  public final com.github.chrisbanes.photoview.PhotoView ivPreview;

  protected ImageShowPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.github.chrisbanes.photoview.PhotoView ivPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreview = ivPreview;
  }

  @NonNull
  public static ImageShowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageShowPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both creates the views from this layout id and builds the matching binding;
    // root may be null when attachToRoot is false.
    return ViewDataBinding.<ImageShowPopupBinding>inflateInternal(inflater, R.layout.image_show_popup, root, attachToRoot, component);
  }

  @NonNull
  public static ImageShowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageShowPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageShowPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from image_show_popup.
    return (ImageShowPopupBinding)bind(component, view, R.layout.image_show_popup);
  }
}
