/*
 * Wraps the temporary unlock time dialog layout and exposes a confirm TextView, a CardView, two
 * WheelViews named hour and min, the mtitle TextView, a RecyclerView, a RelativeLayout and a
 * LinearLayout named timepicker. inflate inflates the layout, optionally adds it to a parent, and
 * passes the root to bind. bind resolves eight children in a fixed order and builds the binding
 * only when all are found; otherwise the first missing id is turned into its resource name and
 * thrown in a NullPointerException.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * A view binding class for the layout file R.layout.temp_unlock_time_dialog_layout.
 */
public final class TempUnlockTimeDialogLayoutBinding implements ViewBinding {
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
  public final TextView mtitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final LinearLayout timepicker;

  private TempUnlockTimeDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CardView cardView, @NonNull WheelView hour,
      @NonNull WheelView min, @NonNull TextView mtitle, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout timeLayout, @NonNull LinearLayout timepicker) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.hour = hour;
    this.min = min;
    this.mtitle = mtitle;
    this.recyclerView = recyclerView;
    this.timeLayout = timeLayout;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempUnlockTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempUnlockTimeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.temp_unlock_time_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempUnlockTimeDialogLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Lookups run in the order btn_confirm, cardView, hour, min, mtitle, recyclerView,
    // time_layout, timepicker. If hour and min were both missing, only hour would be reported,
    // because the block exits at the first null.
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
      // WheelView is a third-party widget type. If the view found under this id has another type,
      // the assignment fails with a ClassCastException rather than the missing-view exception.
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.mtitle;
      TextView mtitle = ViewBindings.findChildViewById(rootView, id);
      if (mtitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      // Every field passed here has been checked as non-null above. The root must be a
      // LinearLayout for this cast to succeed.
      return new TempUnlockTimeDialogLayoutBinding((LinearLayout) rootView, btnConfirm, cardView,
          hour, min, mtitle, recyclerView, timeLayout, timepicker);
    }
    // The message gives the entry name of the id that was current when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
