/*
 * Base holder for a Wi-Fi setup fragment layout. It keeps the button, root layout, SSID input,
 * refresh icon, SSID area and three text views in final fields, alongside the bindable mViewModel
 * field. setViewModel is abstract, so the concrete subclass decides how assigning a view model
 * updates the views.
 */
package com.evbelor.hiprintsdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.familyprint.release.ui.printer.net.info.PrinterNetInfoViewModel;
import com.evbelor.familyprint.release.widget.DrawableClearEditText;

public abstract class PrinterNetWifiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DrawableClearEditText ssidInput;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llSSIDArea;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  public PrinterNetInfoViewModel mViewModel;

  public PrinterNetWifiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout rootLayout, DrawableClearEditText ssidInput, ImageView ivRefresh,
      LinearLayout llSSIDArea, TextView tvSwitch, TextView tvTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.rootLayout = rootLayout;
    this.ssidInput = ssidInput;
    this.ivRefresh = ivRefresh;
    this.llSSIDArea = llSSIDArea;
    this.tvSwitch = tvSwitch;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable PrinterNetInfoViewModel viewModel);
}
