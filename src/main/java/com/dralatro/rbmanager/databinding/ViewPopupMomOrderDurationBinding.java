/*
 * Wraps the duration popup: two wheel pickers, hour and min, inside a timepicker container, plus
 * cancel and confirm text views. inflate turns the layout resource into a tree and passes it to
 * bind. bind looks up the five children in the order hour, min, timepicker, tv_cancel_id,
 * tv_sure_id, and throws on the first one it cannot find. The returned holder keeps final
 * references to the root and all five children.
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

public final class ViewPopupMomOrderDurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvSureId;

  private ViewPopupMomOrderDurationBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCancelId, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.hour = hour;
    this.min = min;
    this.timepicker = timepicker;
    this.tvCancelId = tvCancelId;
    this.tvSureId = tvSureId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPopupMomOrderDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupMomOrderDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attached keeps the parent's layout parameters and still
    // returns this popup's root. A true attachToParent then adds it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_popup_mom_order_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupMomOrderDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first miss. Example: if both min and tv_sure_id are absent, the block
      // is left at the min check, so only min is reported.
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // timepicker is found by id as a descendant. It is not the root, so it has its own entry
      // that can be reported as missing.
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

      // All five children exist at this point. The cast fixes the layout's root type as
      // LinearLayout, and any other root type raises a ClassCastException.
      return new ViewPopupMomOrderDurationBinding((LinearLayout) rootView, hour, min, timepicker,
          tvCancelId, tvSureId);
    }
    // The name has the "package:type/entry" form, for example com.dralatro.rbmanager:id/min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
