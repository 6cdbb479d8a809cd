/*
 * Connects R.layout.hw_day_popup_layout to a holder that exposes a WheelView, a LinearLayout and
 * two TextViews under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves the four IDs in order and throws NullPointerException with the resource name of the
 * first one that is absent.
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

public final class HwDayPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvSureId;

  private HwDayPopupLayoutBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull LinearLayout timepicker, @NonNull TextView tvCancelId, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.day = day;
    this.timepicker = timepicker;
    this.tvCancelId = tvCancelId;
    this.tvSureId = tvSureId;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout; the object returned is the same one
   * bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HwDayPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflate with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HwDayPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hw_day_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HwDayPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Order matters only for error reporting: when several IDs are missing, the one checked
      // earliest here is the one named.
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel_id;
      TextView tvCancelId = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelId == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      return new HwDayPopupLayoutBinding((LinearLayout) rootView, day, timepicker, tvCancelId,
          tvSureId);
    }
    // getResourceName turns the integer ID into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
