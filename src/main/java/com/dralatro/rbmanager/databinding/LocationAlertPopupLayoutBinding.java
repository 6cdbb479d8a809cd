/*
 * Wraps the location_alert_popup_layout view tree, a LinearLayout root with two TextView buttons
 * and an ImageView, and exposes those children as final fields. Either inflate overload creates
 * the tree and hands it to bind, and bind can also take a tree inflated elsewhere. bind finds each
 * required child by id and builds the holder only when all three exist; otherwise it throws
 * instead of returning a partly filled holder.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class LocationAlertPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final ImageView locationAlertChecked;

  /**
   * Private, so bind is the only way to build one, and only after every child has been found.
   */
  private LocationAlertPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommit, @NonNull TextView btnDismiss,
      @NonNull ImageView locationAlertChecked) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnDismiss = btnDismiss;
    this.locationAlertChecked = locationAlertChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationAlertPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationAlertPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so root is the layout's own root, not the parent, when bind searches
    // it; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.location_alert_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationAlertPopupLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.location_alert_checked;
      ImageView locationAlertChecked = ViewBindings.findChildViewById(rootView, id);
      if (locationAlertChecked == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LocationAlertPopupLayoutBinding((LinearLayout) rootView, btnCommit, btnDismiss,
          locationAlertChecked);
    }
    // The message carries the full resource name in package:id/name form, such as the btn_commit
    // name when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
