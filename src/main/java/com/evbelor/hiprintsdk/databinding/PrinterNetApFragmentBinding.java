/*
 * Declares the views and bindable view model of the printer_net_ap_fragment layout: a button, a
 * ConstraintLayout, two DrawableClearEditText inputs and three TextViews. A subclass must
 * implement setViewModel, and getViewModel returns the stored PrinterNetInfoViewModel. Two
 * factories exist, an inflate that takes a parent and a bind, and both pass DataBindingUtil's
 * default component with this layout's id.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel;
import com.evbelor.familyprint.release.widget.DrawableClearEditText;
import com.evbelor.hiprintsdk.R;

public abstract class PrinterNetApFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DrawableClearEditText ssidInput;

  @NonNull
  public final DrawableClearEditText passwordInput;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null until a subclass's setViewModel stores a model here.
   */
  @Bindable
  protected PrinterNetInfoViewModel mViewModel;

  /**
   * Fields are assigned by parameter position; ssidInput and passwordInput share a type, so
   * swapped arguments would still compile.
   */
  protected PrinterNetApFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout contentLayout, DrawableClearEditText ssidInput,
      DrawableClearEditText passwordInput, TextView tvSwitch, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.ssidInput = ssidInput;
    this.passwordInput = passwordInput;
    this.tvSwitch = tvSwitch;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PrinterNetInfoViewModel viewModel);

  @Nullable
  public PrinterNetInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PrinterNetApFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the inflated view is returned without being added to root.
    return ViewDataBinding.<PrinterNetApFragmentBinding>inflateInternal(inflater,
        R.layout.printer_net_ap_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrinterNetApFragmentBinding bind(@NonNull View view) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (PrinterNetApFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.printer_net_ap_fragment);
  }
}
