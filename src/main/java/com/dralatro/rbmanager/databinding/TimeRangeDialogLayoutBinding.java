/*
 * Wraps the time range dialog layout and exposes a confirm TextView, a CardView, two WheelViews
 * named hour and min, a RecyclerView and a LinearLayout named timepicker. inflate inflates the
 * layout and hands the root to bind, adding it to a parent only when asked. bind looks up the six
 * children in order. It either returns a binding whose fields are all set or throws a
 * NullPointerException that names the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.dralatro.rbmanager.R;

/**
 * A view binding class for the layout file R.layout.time_range_dialog_layout.
 */
public final class TimeRangeDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout timepicker;

  private TimeRangeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CardView cardView, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout timepicker) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.hour = hour;
    this.min = min;
    this.recyclerview = recyclerview;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; addView below performs the attachment when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.time_range_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangeDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Because id is overwritten just before each lookup, a break at recyclerview reports
    // recyclerview, and timepicker is never searched.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hour;
      // The generic return type of findChildViewById is inferred from this local's type, so a view
      // of a different class under this id would cause a ClassCastException here.
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. All six children are non-null at this
      // point.
      return new TimeRangeDialogLayoutBinding((LinearLayout) rootView, btnConfirm, cardView, hour,
          min, recyclerview, timepicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
