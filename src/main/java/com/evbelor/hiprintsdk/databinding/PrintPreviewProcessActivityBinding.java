/*
 * Holds the views of the print_preview_process_activity layout and its one bindable variable, an
 * adapter of type PrintPreviewProcessRvAdapter. The protected constructor receives the nine views
 * the subclass found in the layout. setRvAdapter is left to the subclass, while getRvAdapter
 * returns the stored value. The static inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or bind with this layout's id, using DataBindingUtil's default
 * component where none is passed.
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

public abstract class PrintPreviewProcessActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCompare;

  /**
   * Declared as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final android.view.View dividerBottom;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvClip;

  @NonNull
  public final android.widget.TextView tvFilter;

  @NonNull
  public final android.widget.TextView tvReset;

  @NonNull
  public final android.widget.TextView tvRotate;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Read by the subclass when it rebinds; null until setRvAdapter is called.
   */
  @Bindable
  protected com.evbelor.familyprint.release.ui.preview.process.PrintPreviewProcessRvAdapter mRvAdapter;

  /**
   * Views are assigned by parameter position, and five of them are TextViews, so swapping two
   * arguments would compile and put the wrong view in a field.
   */
  protected PrintPreviewProcessActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCompare, android.view.View dividerBottom, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvClip, android.widget.TextView tvFilter, android.widget.TextView tvReset, android.widget.TextView tvRotate, android.widget.TextView tvSave, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCompare = btnCompare;
    this.dividerBottom = dividerBottom;
    this.toolbar = toolbar;
    this.tvClip = tvClip;
    this.tvFilter = tvFilter;
    this.tvReset = tvReset;
    this.tvRotate = tvRotate;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  public abstract void setRvAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.process.PrintPreviewProcessRvAdapter rvAdapter);

  @Nullable
  public com.evbelor.familyprint.release.ui.preview.process.PrintPreviewProcessRvAdapter getRvAdapter() {
    return mRvAdapter;
  }

  @NonNull
  public static PrintPreviewProcessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewProcessActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root only when attachToRoot is true and returns the binding made
    // for the inflated view.
    return ViewDataBinding.<PrintPreviewProcessActivityBinding>inflateInternal(inflater, R.layout.print_preview_process_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewProcessActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: no root is given and nothing is attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewProcessActivityBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewProcessActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view under this layout id is cast to this type.
    return (PrintPreviewProcessActivityBinding)bind(component, view, R.layout.print_preview_process_activity);
  }
}
