/*
 * Holds typed handles for the print settings popup: copy add and subtract icons with a copy count
 * text, three density texts, two dividers, and switches with labels for cut, double print and page
 * number, the last with center and right position texts. There are no bindable variables, so the
 * fields are the whole contract. Callers read or write these views directly. The constructor
 * stores the views its subclass found. The static inflate and bind overloads route to
 * ViewDataBinding with this layout's id and, by default, the default DataBindingComponent.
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

public abstract class PrintPreviewOpeSetPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View divider3;

  @NonNull
  public final android.view.View divider4;

  @NonNull
  public final com.evbelor.familyprint.release.widget.KImageView ivCopyAdd;

  @NonNull
  public final com.evbelor.familyprint.release.widget.KImageView ivCopySub;

  @NonNull
  public final com.suke.widget.SwitchButton sbCut;

  @NonNull
  public final com.suke.widget.SwitchButton sbDoublePrint;

  @NonNull
  public final com.suke.widget.SwitchButton sbPageNumber;

  @NonNull
  public final android.widget.TextView tvCopy;

  @NonNull
  public final android.widget.TextView tvCutLabel;

  @NonNull
  public final android.widget.TextView tvDensityDark;

  @NonNull
  public final android.widget.TextView tvDensityLight;

  @NonNull
  public final android.widget.TextView tvDensityNormal;

  @NonNull
  public final android.widget.TextView tvDoublePrint;

  @NonNull
  public final android.widget.TextView tvDoublePrintDefault;

  @NonNull
  public final android.widget.TextView tvPageNumberCenter;

  @NonNull
  public final android.widget.TextView tvPageNumberRight;

  /**
   * Parameters are in alphabetical order, not layout order. Thirteen of the sixteen are TextView
   * or SwitchButton, so a misordered argument of the same type would compile and silently bind the
   * wrong view.
   */
  protected PrintPreviewOpeSetPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider3, android.view.View divider4, com.evbelor.familyprint.release.widget.KImageView ivCopyAdd, com.evbelor.familyprint.release.widget.KImageView ivCopySub, com.suke.widget.SwitchButton sbCut, com.suke.widget.SwitchButton sbDoublePrint, com.suke.widget.SwitchButton sbPageNumber, android.widget.TextView tvCopy, android.widget.TextView tvCutLabel, android.widget.TextView tvDensityDark, android.widget.TextView tvDensityLight, android.widget.TextView tvDensityNormal, android.widget.TextView tvDoublePrint, android.widget.TextView tvDoublePrintDefault, android.widget.TextView tvPageNumberCenter, android.widget.TextView tvPageNumberRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.ivCopyAdd = ivCopyAdd;
    this.ivCopySub = ivCopySub;
    this.sbCut = sbCut;
    this.sbDoublePrint = sbDoublePrint;
    this.sbPageNumber = sbPageNumber;
    this.tvCopy = tvCopy;
    this.tvCutLabel = tvCutLabel;
    this.tvDensityDark = tvDensityDark;
    this.tvDensityLight = tvDensityLight;
    this.tvDensityNormal = tvDensityNormal;
    this.tvDoublePrint = tvDoublePrint;
    this.tvDoublePrintDefault = tvDoublePrintDefault;
    this.tvPageNumberCenter = tvPageNumberCenter;
    this.tvPageNumberRight = tvPageNumberRight;
  }

  @NonNull
  public static PrintPreviewOpeSetPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeSetPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root skips the top view's layout params. attachToRoot decides whether the view is
    // added to root.
    return ViewDataBinding.<PrintPreviewOpeSetPopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_set_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeSetPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeSetPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeSetPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of the settings popup layout.
    return (PrintPreviewOpeSetPopupBinding)bind(component, view, R.layout.print_preview_ope_set_popup);
  }
}
