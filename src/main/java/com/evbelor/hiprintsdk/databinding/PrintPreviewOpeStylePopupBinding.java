/*
 * Declares the fields and factories for the print_preview_ope_style_popup layout: four views (a
 * TextView, two RecyclerViews and an IndicatorSeekBar) and two bindable adapter variables. A
 * subclass fills the view fields through the protected constructor and implements both setters,
 * while the getters just return the stored adapters. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout's id. Where no component is given,
 * DataBindingUtil's default component is passed.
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

public abstract class PrintPreviewOpeStylePopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a3Text;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvComposing;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPaperSize;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar seekBar;

  /**
   * Stays null until setPrimaryAdapter is called; PrintPreviewOpeStylePopupBindingImpl puts this
   * adapter on rvComposing when it rebinds.
   */
  @Bindable
  protected com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> mPrimaryAdapter;

  /**
   * Stays null until setSecondaryAdapter is called; PrintPreviewOpeStylePopupBindingImpl puts this
   * adapter on rvPaperSize.
   */
  @Bindable
  protected com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> mSecondaryAdapter;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass shown
   * passes 0. The views must arrive in parameter order.
   */
  protected PrintPreviewOpeStylePopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a3Text, androidx.recyclerview.widget.RecyclerView rvComposing, androidx.recyclerview.widget.RecyclerView rvPaperSize, com.warkiz.widget.IndicatorSeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a3Text = a3Text;
    this.rvComposing = rvComposing;
    this.rvPaperSize = rvPaperSize;
    this.seekBar = seekBar;
  }

  public abstract void setPrimaryAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> primaryAdapter);

  @Nullable
  public com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> getPrimaryAdapter() {
    return mPrimaryAdapter;
  }

  public abstract void setSecondaryAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> secondaryAdapter);

  @Nullable
  public com.evbelor.familyprint.release.ui.preview.ope.style.PrintPreviewOpeStyleRvAdapter<?> getSecondaryAdapter() {
    return mSecondaryAdapter;
  }

  @NonNull
  public static PrintPreviewOpeStylePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeStylePopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding made for the inflated view.
    return ViewDataBinding.<PrintPreviewOpeStylePopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_style_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeStylePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeStylePopupBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeStylePopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (PrintPreviewOpeStylePopupBinding)bind(component, view, R.layout.print_preview_ope_style_popup);
  }
}
