/*
 * Wraps a popup with a single wheel named time inside a timepicker container, plus cancel and
 * confirm text views. inflate builds the tree from the layout resource and hands it to bind. bind
 * finds time, timepicker, tv_cancel_id and tv_sure_id in that order, and throws with the resource
 * name of the first one missing. On success the fields are set once through the private
 * constructor and never reassigned.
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

public final class ViewPopupOneWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView time;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancelId;

  @NonNull
  public final TextView tvSureId;

  private ViewPopupOneWheelBinding(@NonNull LinearLayout rootView, @NonNull WheelView time,
      @NonNull LinearLayout timepicker, @NonNull TextView tvCancelId, @NonNull TextView tvSureId) {
    this.rootView = rootView;
    this.time = time;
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
  public static ViewPopupOneWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPopupOneWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, then added to parent only on request. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_popup_one_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPopupOneWheelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.time;
      WheelView time = ViewBindings.findChildViewById(rootView, id);
      // If time is missing, id still holds R.id.time when the break jumps to the throw, so the
      // message names that entry and no later lookup runs.
      if (time == null) {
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

      // Reaching this line means all four views were found. The root must be a LinearLayout for
      // the cast to succeed.
      return new ViewPopupOneWheelBinding((LinearLayout) rootView, time, timepicker, tvCancelId,
          tvSureId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
