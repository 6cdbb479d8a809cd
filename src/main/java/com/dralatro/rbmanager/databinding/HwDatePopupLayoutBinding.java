/*
 * Connects R.layout.hw_date_popup_layout to a holder with three WheelView fields, a LinearLayout
 * and two TextViews under a LinearLayout root. Callers either inflate the layout or pass an
 * existing tree to bind. Both routes look up six IDs in a fixed order and stop with
 * NullPointerException at the first one not found.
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

import com.contrarywind.view.WheelView;
import com.dralatro.rbmanager.R;

public final class HwDatePopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvSureId;

  private HwDatePopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull LinearLayout timepicker,
      @NonNull TextView tvDateTitle, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.timepicker = timepicker;
    this.tvDateTitle = tvDateTitle;
    this.tvSureId = tvSureId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwDatePopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwDatePopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself. The addView below then
    // places that root in parent with the layout params the inflater built from parent.
    View root = inflater.inflate(R.layout.hw_date_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwDatePopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each found view lives only inside this block, so none of them reaches the constructor unless
    // all six lookups succeed; a break skips the construction entirely.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      // Example: if day, hour and min are found but timepicker is not, id is R.id.timepicker when
      // the break happens, and that name is reported.
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new HwDatePopupLayoutBinding((LinearLayout) rootView, day, hour, min, timepicker,
          tvDateTitle, tvSureId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
