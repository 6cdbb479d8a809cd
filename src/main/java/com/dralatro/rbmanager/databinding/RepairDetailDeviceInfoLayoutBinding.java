/*
 * Binds the repair detail device info layout, whose LinearLayout root holds seven TextViews and a
 * RecyclerView. inflate produces the view tree and passes it to bind. bind resolves the eight
 * children by id in field order and builds the binding only when every one is found. This class
 * only looks the RecyclerView up; it sets no adapter or layout manager on it.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairDetailDeviceInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView damage;

  @NonNull
  public final TextView inperiod;

  @NonNull
  public final TextView malfunction;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView recieveCase;

  @NonNull
  public final TextView sn;

  @NonNull
  public final RecyclerView uploadFileRecyclerview;

  private RepairDetailDeviceInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView damage, @NonNull TextView inperiod, @NonNull TextView malfunction,
      @NonNull TextView modelName, @NonNull TextView reason, @NonNull TextView recieveCase,
      @NonNull TextView sn, @NonNull RecyclerView uploadFileRecyclerview) {
    this.rootView = rootView;
    this.damage = damage;
    this.inperiod = inperiod;
    this.malfunction = malfunction;
    this.modelName = modelName;
    this.reason = reason;
    this.recieveCase = recieveCase;
    this.sn = sn;
    this.uploadFileRecyclerview = uploadFileRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairDetailDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailDeviceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach the root itself, because in its attach mode it
    // returns the parent instead of the root. Adding the root by hand below keeps the root as the
    // view that bind receives.
    View root = inflater.inflate(R.layout.repair_detail_device_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailDeviceInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups, each failing fast. If damage is found but inperiod is not, the remaining six
    // are never searched and the message names inperiod.
    missingId: {
      id = R.id.damage;
      TextView damage = ViewBindings.findChildViewById(rootView, id);
      if (damage == null) {
        break missingId;
      }

      id = R.id.inperiod;
      TextView inperiod = ViewBindings.findChildViewById(rootView, id);
      if (inperiod == null) {
        break missingId;
      }

      id = R.id.malfunction;
      TextView malfunction = ViewBindings.findChildViewById(rootView, id);
      if (malfunction == null) {
        break missingId;
      }

      id = R.id.model_name;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.recieve_case;
      TextView recieveCase = ViewBindings.findChildViewById(rootView, id);
      if (recieveCase == null) {
        break missingId;
      }

      id = R.id.sn;
      TextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.upload_file_recyclerview;
      // findChildViewById returns its result through an unchecked generic cast. If the view at
      // upload_file_recyclerview is not a RecyclerView, the mismatch shows up as a
      // ClassCastException at this assignment.
      RecyclerView uploadFileRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (uploadFileRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root that is not a LinearLayout but has
      // every child present therefore ends in ClassCastException, not in the missing-view
      // exception.
      return new RepairDetailDeviceInfoLayoutBinding((LinearLayout) rootView, damage, inperiod,
          malfunction, modelName, reason, recieveCase, sn, uploadFileRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
