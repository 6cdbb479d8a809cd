/*
 * Exposes the setwheel2_bottom_popup layout as typed fields: WheelView hour and min, LinearLayout
 * timepicker and TextView tvSureId. inflate creates a new tree and hands its root to bind. bind
 * finds each required child under the root, in a fixed order, before constructing the binding. If
 * a child is missing, it throws a NullPointerException that names the resource. Apart from the
 * layout it inflates, this class follows the same steps as the setwheel0 and setwheel1 bindings.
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

public final class Setwheel2BottomPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvSureId;

  private Setwheel2BottomPopupBinding(@NonNull LinearLayout rootView, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull LinearLayout timepicker, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.hour = hour;
    this.min = min;
    this.timepicker = timepicker;
    this.tvSureId = tvSureId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Setwheel2BottomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new root unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Setwheel2BottomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is left to addView, so the returned
    // root is this layout's, not the parent's.
    View root = inflater.inflate(R.layout.setwheel2_bottom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Setwheel2BottomPopupBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    // A null from any lookup jumps past the constructor call with id still set to that lookup,
    // e.g. R.id.min if hour exists but min does not.
    missingId: {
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

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_sure_id;
      TextView tvSureId = ViewBindings.findChildViewById(rootView, id);
      if (tvSureId == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a LinearLayout.
      return new Setwheel2BottomPopupBinding((LinearLayout) rootView, hour, min, timepicker,
          tvSureId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
