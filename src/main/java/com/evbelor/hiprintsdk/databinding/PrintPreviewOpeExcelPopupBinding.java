/*
 * Gathers ten views of the print_preview_ope_excel_popup layout: a grid check box, an option-area
 * container, a landscape image, and seven text views for confirm, orientation and type choices.
 * Static factories reach the data binding library with a component, the default one unless the
 * caller passes its own. The library builds the concrete subclass, which hands the views it finds
 * to the protected constructor; the constructor stores them in final fields, so each reference
 * stays fixed.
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

public abstract class PrintPreviewOpeExcelPopupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbGrid;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOtherOptionArea;

  @NonNull
  public final android.widget.ImageView ivLandscape;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvLandscape;

  @NonNull
  public final android.widget.TextView tvPortrait;

  @NonNull
  public final android.widget.TextView tvTypeDefault;

  @NonNull
  public final android.widget.TextView tvTypeOne;

  @NonNull
  public final android.widget.TextView tvTypeThree;

  @NonNull
  public final android.widget.TextView tvTypeTwo;

  /**
   * Parameters follow alphabetical field order, not layout order, so each argument must be matched
   * by name rather than by position in the tree.
   */
  protected PrintPreviewOpeExcelPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.CheckBox cbGrid, androidx.constraintlayout.widget.ConstraintLayout clOtherOptionArea, android.widget.ImageView ivLandscape, android.widget.TextView tvConfirm, android.widget.TextView tvLandscape, android.widget.TextView tvPortrait, android.widget.TextView tvTypeDefault, android.widget.TextView tvTypeOne, android.widget.TextView tvTypeThree, android.widget.TextView tvTypeTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGrid = cbGrid;
    this.clOtherOptionArea = clOtherOptionArea;
    this.ivLandscape = ivLandscape;
    this.tvConfirm = tvConfirm;
    this.tvLandscape = tvLandscape;
    this.tvPortrait = tvPortrait;
    this.tvTypeDefault = tvTypeDefault;
    this.tvTypeOne = tvTypeOne;
    this.tvTypeThree = tvTypeThree;
    this.tvTypeTwo = tvTypeTwo;
  }

  @NonNull
  public static PrintPreviewOpeExcelPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component current at call time; attachToRoot decides whether root also
    // becomes the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrintPreviewOpeExcelPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creation is delegated to the library, which inflates this layout id and picks its binding
    // class.
    return ViewDataBinding.<PrintPreviewOpeExcelPopupBinding>inflateInternal(inflater, R.layout.print_preview_ope_excel_popup, root, attachToRoot, component);
  }

  @NonNull
  public static PrintPreviewOpeExcelPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller receives a detached root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrintPreviewOpeExcelPopupBinding bind(@NonNull View view) {
    // Wraps an already inflated tree without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrintPreviewOpeExcelPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout.
    return (PrintPreviewOpeExcelPopupBinding)bind(component, view, R.layout.print_preview_ope_excel_popup);
  }
}
