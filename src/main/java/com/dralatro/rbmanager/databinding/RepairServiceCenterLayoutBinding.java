/*
 * Binds repair_service_center_layout, a LinearLayout root with three TextViews, a RadioGroup and
 * one RadioButton, to typed fields. The inflate overloads inflate the layout, optionally attach it
 * to a non-null parent, and pass the root to bind. bind looks up all five views in a fixed order
 * and throws on the first missing one, so a returned binding always holds every view.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairServiceCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerAddress;

  @NonNull
  public final TextView centerName;

  @NonNull
  public final TextView centerPhone;

  @NonNull
  public final RadioButton rbTellYes;

  @NonNull
  public final RadioGroup rgNeedCall;

  private RepairServiceCenterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerAddress, @NonNull TextView centerName, @NonNull TextView centerPhone,
      @NonNull RadioButton rbTellYes, @NonNull RadioGroup rgNeedCall) {
    this.rootView = rootView;
    this.centerAddress = centerAddress;
    this.centerName = centerName;
    this.centerPhone = centerPhone;
    this.rbTellYes = rbTellYes;
    this.rgNeedCall = rgNeedCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairServiceCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairServiceCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, a non-null parent only supplies the root's LayoutParams; addView below
    // performs the single attach.
    View root = inflater.inflate(R.layout.repair_service_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairServiceCenterLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.center_address;
      // A null result means no view below rootView has this id and ends the block; a view with the
      // id but of another type throws a ClassCastException at this assignment.
      TextView centerAddress = ViewBindings.findChildViewById(rootView, id);
      if (centerAddress == null) {
        break missingId;
      }

      id = R.id.center_name;
      TextView centerName = ViewBindings.findChildViewById(rootView, id);
      if (centerName == null) {
        break missingId;
      }

      id = R.id.center_phone;
      TextView centerPhone = ViewBindings.findChildViewById(rootView, id);
      if (centerPhone == null) {
        break missingId;
      }

      id = R.id.rb_tell_yes;
      // The RadioButton is searched for by its own id across the whole tree, not through the
      // RadioGroup, and it is checked before the group, so if both are missing, the error names
      // rb_tell_yes.
      RadioButton rbTellYes = ViewBindings.findChildViewById(rootView, id);
      if (rbTellYes == null) {
        break missingId;
      }

      id = R.id.rg_need_call;
      RadioGroup rgNeedCall = ViewBindings.findChildViewById(rootView, id);
      if (rgNeedCall == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and only then are all five found views
      // handed to the constructor.
      return new RepairServiceCenterLayoutBinding((LinearLayout) rootView, centerAddress,
          centerName, centerPhone, rbTellYes, rgNeedCall);
    }
    // id still holds whichever lookup failed first, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
