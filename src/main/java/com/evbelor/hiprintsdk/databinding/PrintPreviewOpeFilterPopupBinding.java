/*
 * Holds typed handles to the views of the filter popup layout: two area containers, a divider, two
 * hint icons, the filter list, a seek bar and two switches, plus a bindable filter adapter. The
 * constructor only stores the views its subclass found. Applying the adapter to the list is left
 * to the subclass's setAdapter. The static inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or bind with this layout's id, using the default
 * DataBindingComponent unless one is given. Callers therefore get an instance through this type
 * without naming the concrete class.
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

public abstract class PrintPreviewOpeFilterPopupBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDepthArea;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clNoiseArea;

  @NonNull
  public final android.view.View dividerNoise;

  @NonNull
  public final android.widget.ImageView ivNoiseDoubt;

  @NonNull
  public final android.widget.ImageView ivSmartDoubt;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFilter;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar seekBar;

  @NonNull
  public final com.suke.widget.SwitchButton switchNoise;

  @NonNull
  public final com.suke.widget.SwitchButton switchSmart;

  /**
   * Backing value for getAdapter. The subclass writes it inside setAdapter, together with the
   * dirty flag and the change notice, so the list picks up the value on the next rebind.
   */
  @Bindable
  protected com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter mAdapter;

  protected PrintPreviewOpeFilterPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clDepthArea, androidx.constraintlayout.widget.ConstraintLayout clNoiseArea, android.view.View dividerNoise, android.widget.ImageView ivNoiseDoubt, android.widget.ImageView ivSmartDoubt, androidx.recyclerview.widget.RecyclerView rvFilter, com.warkiz.widget.IndicatorSeekBar seekBar, com.suke.widget.SwitchButton switchNoise, com.suke.widget.SwitchButton switchSmart) {
    // The count of observable local fields goes to the base class. The shown subclass passes 0, so
    // no field changes are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.clDepthArea = clDepthArea;
    this.clNoiseArea = clNoiseArea;
    this.dividerNoise = dividerNoise;
    this.ivNoiseDoubt = ivNoiseDoubt;
    this.ivSmartDoubt = ivSmartDoubt;
    this.rvFilter = rvFilter;
    this.seekBar = seekBar;
    this.switchNoise = switchNoise;
    this.switchSmart = switchSmart;
  }

  /**
   * The new adapter is stored and marked dirty. It reaches the list only when executeBindings next
   * runs, not during this call.
   */
  public abstract void setAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter adapter);

  @Nullable
  public com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static PrintPreviewOpeFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeFilterPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root the layout's own top-level layout params are not applied. attachToRoot
    // decides whether the inflated view is added to root.
    return ViewDataBinding.<PrintPreviewOpeFilterPopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_filter_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeFilterPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as a standalone view tree.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeFilterPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeFilterPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this popup layout. Binding a view of another layout
    // does not yield this type.
    return (PrintPreviewOpeFilterPopupBinding)bind(component, view, R.layout.print_preview_ope_filter_popup);
  }
}
