/*
 * Resolves location_map_alert_layout, a LinearLayout root holding a SwitchButton from the
 * com.suke.widget library and a second child kept only as a plain View. The inflate overloads
 * create the tree. bind resolves the two children by id before building the holder, and throws if
 * either is absent.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.suke.widget.SwitchButton;

public final class LocationMapAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchButton switchAlert;

  /**
   * Typed as View, so any widget class under switch_alert_copy passes the lookup; callers get only
   * View methods without a cast.
   */
  @NonNull
  public final View switchAlertCopy;

  private LocationMapAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton switchAlert, @NonNull View switchAlertCopy) {
    this.rootView = rootView;
    this.switchAlert = switchAlert;
    this.switchAlertCopy = switchAlertCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationMapAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationMapAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.location_map_alert_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, since nothing
      // checks parent first.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationMapAlertLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.switch_alert;
      // findChildViewById is generic, so its result is assigned straight to SwitchButton; a view
      // of another class under this id fails with ClassCastException at this assignment.
      SwitchButton switchAlert = ViewBindings.findChildViewById(rootView, id);
      if (switchAlert == null) {
        break missingId;
      }

      id = R.id.switch_alert_copy;
      View switchAlertCopy = ViewBindings.findChildViewById(rootView, id);
      if (switchAlertCopy == null) {
        break missingId;
      }

      return new LocationMapAlertLayoutBinding((LinearLayout) rootView, switchAlert,
          switchAlertCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
