/*
 * Binds a hw_month_adapter_layout tree, whose LinearLayout root contains a further LinearLayout
 * and a date TextView. Both inflate paths build the view and pass it to bind. bind looks up the
 * two children and then constructs the binding, or throws and names the first child it could not
 * find.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class HwMonthAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a descendant with its own ID, separate from rootView. findChildViewById does not match
   * the root itself, so the outer layout is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout llHwMonth;

  @NonNull
  public final TextView tvDateMonth;

  private HwMonthAdapterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHwMonth, @NonNull TextView tvDateMonth) {
    this.rootView = rootView;
    this.llHwMonth = llHwMonth;
    this.tvDateMonth = tvDateMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwMonthAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwMonthAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next lines, and only
    // when requested.
    View root = inflater.inflate(R.layout.hw_month_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwMonthAdapterLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The ll_hw_month check runs first. A tree missing both children is reported as missing
    // ll_hw_month.
    missingId: {
      id = R.id.ll_hw_month;
      LinearLayout llHwMonth = ViewBindings.findChildViewById(rootView, id);
      if (llHwMonth == null) {
        break missingId;
      }

      id = R.id.tv_date_month;
      TextView tvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMonth == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a wrong root type surfaces as a
      // ClassCastException.
      return new HwMonthAdapterLayoutBinding((LinearLayout) rootView, llHwMonth, tvDateMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name taken from the ID that caused the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
