package com.evbelor.hiprintsdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.hiprintsdk.R;

/**
 * A view holder for the {@code R.layout.z_input_popup} layout resource file.
 *
 * @see androidx.databinding.DataBindingUtil
 */
public abstract class ZInputPopupBinding extends ViewDataBinding {
  /**
   * The EditText field with identifier {@code etInput}.
   */
  @NonNull
  public final EditText etInput;

  /**
   * The root FrameLayout of the layout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * The TextView field with identifier {@code tvOperationL}.
   */
  @NonNull
  public final TextView tvOperationL;

  /**
   * The TextView field with identifier {@code tvOperationR}.
   */
  @NonNull
  public final TextView tvOperationR;

  /**
   * The TextView field with identifier {@code tvTitle}.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * The Impl calls this with views from its bindings array and passes 0 for _localFieldCount,
   * because nothing is observed.
   */
  public ZInputPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, FrameLayout rootView, TextView tvOperationL, TextView tvOperationR,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.rootView = rootView;
    this.tvOperationL = tvOperationL;
    this.tvOperationR = tvOperationR;
    this.tvTitle = tvTitle;
  }

  /**
   * Binds the view hierarchy rooted at {@code root}.
   *
   * @param root The root of the view hierarchy
   * @return An instance of the binding class.
   */
  @NonNull
  public static ZInputPopupBinding bind(@NonNull View root) {
    // Uses the app-wide default component, which is null unless one has been set.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the view hierarchy rooted at {@code root}.
   *
   * @param root The root of the view hierarchy
   * @param bindingComponent The binding component to be used.
   * @return An instance of the binding class.
   */
  @Deprecated
  @NonNull
  public static ZInputPopupBinding bind(@NonNull View root,
      @Nullable Object bindingComponent) {
    // Looks up the binding for z_input_popup. The cast holds only when root was inflated from that
    // layout.
    return (ZInputPopupBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.z_input_popup);
  }
}
