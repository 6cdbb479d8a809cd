/*
 * Holds typed references to the three text views of repair_detail_service_center_layout, whose
 * root is a LinearLayout. inflate builds the view tree and passes it to bind. bind looks up
 * service_address, service_name and service_phone in that order and returns a binding only when
 * all three exist; otherwise it throws a NullPointerException naming the first id not found.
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

public final class RepairDetailServiceCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView serviceAddress;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView servicePhone;

  private RepairDetailServiceCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView serviceAddress, @NonNull TextView serviceName,
      @NonNull TextView servicePhone) {
    this.rootView = rootView;
    this.serviceAddress = serviceAddress;
    this.serviceName = serviceName;
    this.servicePhone = servicePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailServiceCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailServiceCenterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get LayoutParams and attaches afterwards, because
    // inflating with attach set to true would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.repair_detail_service_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailServiceCenterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw, where id names the missing view. For example, with
    // service_name absent, id is R.id.service_name and service_phone is never looked up.
    missingId: {
      id = R.id.service_address;
      TextView serviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (serviceAddress == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = ViewBindings.findChildViewById(rootView, id);
      if (servicePhone == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a LinearLayout.
      return new RepairDetailServiceCenterLayoutBinding((LinearLayout) rootView, serviceAddress,
          serviceName, servicePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
