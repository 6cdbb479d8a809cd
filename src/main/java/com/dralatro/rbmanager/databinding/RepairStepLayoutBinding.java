/*
 * Wraps repair_step_layout, a LinearLayout root with no child views. The inflate overloads inflate
 * the layout, optionally attach it to a non-null parent, and pass the root to bind, which only
 * null-checks and casts it before wrapping.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dralatro.rbmanager.R;

public final class RepairStepLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RepairStepLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets a non-null parent supply LayoutParams, and the addView
    // below then attaches the root exactly once.
    View root = inflater.inflate(R.layout.repair_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairStepLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast are bind's only validation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a LinearLayout.
    return new RepairStepLayoutBinding((LinearLayout) rootView);
  }
}
