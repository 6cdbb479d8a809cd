/*
 * Declares the data-binding holder for the print_preview_activity layout. It holds a toolbar, help
 * and info views, the SnapRecyclerView page list, a scope bar of four text views and an operation
 * area of action text views. Besides the views, it carries one bindable variable, the
 * PrintPreviewRvAdapter. The subclass implements that variable's setter so it can schedule
 * applying the adapter to rvPreview. Instances come from the static inflate and bind overloads,
 * which all go through the ViewDataBinding helpers with the default binding component.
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

public abstract class PrintPreviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOpeArea;

  @NonNull
  public final android.widget.ImageView ivDoubt;

  @NonNull
  public final android.widget.ImageView ivHelp;

  @NonNull
  public final android.widget.LinearLayout llScopeArea;

  @NonNull
  public final com.evbelor.familyprint.release.widget.SnapRecyclerView rvPreview;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.TextView tvExcel;

  @NonNull
  public final android.widget.TextView tvFilter;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvPrint;

  @NonNull
  public final android.widget.TextView tvScopeAll;

  @NonNull
  public final android.widget.TextView tvScopeCurrent;

  @NonNull
  public final android.widget.TextView tvScopeCustom;

  @NonNull
  public final android.widget.TextView tvScopeShow;

  @NonNull
  public final android.widget.TextView tvSet;

  @NonNull
  public final android.widget.TextView tvStyle;

  /**
   * Current adapter value; the subclass's setAdapter writes it, and it reaches rvPreview on the
   * next executeBindings, not at once.
   */
  @Bindable
  protected com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter mAdapter;

  protected PrintPreviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clOpeArea, android.widget.ImageView ivDoubt, android.widget.ImageView ivHelp, android.widget.LinearLayout llScopeArea, com.evbelor.familyprint.release.widget.SnapRecyclerView rvPreview, androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView tvExcel, android.widget.TextView tvFilter, android.widget.TextView tvInfo, android.widget.TextView tvPrint, android.widget.TextView tvScopeAll, android.widget.TextView tvScopeCurrent, android.widget.TextView tvScopeCustom, android.widget.TextView tvScopeShow, android.widget.TextView tvSet, android.widget.TextView tvStyle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOpeArea = clOpeArea;
    this.ivDoubt = ivDoubt;
    this.ivHelp = ivHelp;
    this.llScopeArea = llScopeArea;
    this.rvPreview = rvPreview;
    this.toolbar = toolbar;
    this.tvExcel = tvExcel;
    this.tvFilter = tvFilter;
    this.tvInfo = tvInfo;
    this.tvPrint = tvPrint;
    this.tvScopeAll = tvScopeAll;
    this.tvScopeCurrent = tvScopeCurrent;
    this.tvScopeCustom = tvScopeCustom;
    this.tvScopeShow = tvScopeShow;
    this.tvSet = tvSet;
    this.tvStyle = tvStyle;
  }

  /**
   * Implementations store the adapter, flag it dirty and request a rebind; null is allowed and is
   * then passed on to rvPreview.
   */
  public abstract void setAdapter(@Nullable com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter adapter);

  @Nullable
  public com.evbelor.familyprint.release.ui.preview.main.PrintPreviewRvAdapter getAdapter() {
    // Returns the stored value, which can differ from rvPreview's current adapter until the
    // pending rebind has run.
    return mAdapter;
  }

  @NonNull
  public static PrintPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds print_preview_activity and its binding together; with attachToRoot false, the caller
    // places the view.
    return ViewDataBinding.<PrintPreviewActivityBinding>inflateInternal(inflater, R.layout.print_preview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view tree inflated from print_preview_activity.
    return (PrintPreviewActivityBinding)bind(component, view, R.layout.print_preview_activity);
  }
}
