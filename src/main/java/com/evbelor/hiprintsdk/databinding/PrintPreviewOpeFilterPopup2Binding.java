/*
 * Exposes three views of the print_preview_ope_filter_popup2 layout (a depth-area container, a
 * RecyclerView list and an indicator seek bar) plus one bindable property holding the list's
 * adapter. Static factories inflate the layout or bind an existing tree through the data binding
 * library, using the default component unless the caller passes one. The library creates the
 * concrete subclass, which passes the found views to the protected constructor; the adapter
 * arrives later through the abstract setter, and the getter reads it back.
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

public abstract class PrintPreviewOpeFilterPopup2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDepthArea;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvList;

  @NonNull
  public final com.warkiz.widget.IndicatorSeekBar sbProgress;

  /**
   * Marked bindable so layout expressions can observe it; it starts null.
   */
  @Bindable
  protected com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter mRvAdapter;

  protected PrintPreviewOpeFilterPopup2Binding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clDepthArea, androidx.recyclerview.widget.RecyclerView rvList, com.warkiz.widget.IndicatorSeekBar sbProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDepthArea = clDepthArea;
    this.rvList = rvList;
    this.sbProgress = sbProgress;
  }

  /**
   * Abstract here, so storing the adapter and any rebind it triggers are left to the concrete
   * subclass.
   */
  public abstract void setRvAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter rvAdapter);

  @Nullable
  public com.evbelor.familyprint.release.ui.preview.ope.filter.PrintPreviewOpeFilterRvAdapter getRvAdapter() {
    // Returns the stored adapter, or null when none has been set.
    return mRvAdapter;
  }

  @NonNull
  public static PrintPreviewOpeFilterPopup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component current at call time; attachToRoot decides whether the popup is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeFilterPopup2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and constructs its binding class.
    return ViewDataBinding.<PrintPreviewOpeFilterPopup2Binding>inflateInternal(inflater, R.layout.print_preview_ope_filter_popup2, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeFilterPopup2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the popup root comes back detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeFilterPopup2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeFilterPopup2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from this layout.
    return (PrintPreviewOpeFilterPopup2Binding)bind(component, view, R.layout.print_preview_ope_filter_popup2);
  }
}
