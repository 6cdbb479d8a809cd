/*
 * Gives typed access to location_loss_popup_layout: a LinearLayout root with two TextView buttons
 * and two EditText fields, exposed as final fields. The inflate overloads build the tree and hand
 * it to bind, and bind can also take a tree inflated elsewhere. bind fetches the four children in
 * declared order and constructs the holder only when all are present, so a returned holder never
 * has a null field.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class LocationLossPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final EditText etLossContent;

  @NonNull
  public final EditText etLossPhone;

  private LocationLossPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCommit, @NonNull TextView btnDismiss, @NonNull EditText etLossContent,
      @NonNull EditText etLossPhone) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnDismiss = btnDismiss;
    this.etLossContent = etLossContent;
    this.etLossPhone = etLossPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationLossPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationLossPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root LayoutParams of the parent's
    // type; attaching is done separately below so bind receives the layout root.
    View root = inflater.inflate(R.layout.location_loss_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationLossPopupLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.et_loss_content;
      // By the time this lookup runs both buttons have been found; a missing et_loss_content stops
      // the search here, and et_loss_phone is never looked up.
      EditText etLossContent = ViewBindings.findChildViewById(rootView, id);
      if (etLossContent == null) {
        break missingId;
      }

      id = R.id.et_loss_phone;
      EditText etLossPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLossPhone == null) {
        break missingId;
      }

      return new LocationLossPopupLayoutBinding((LinearLayout) rootView, btnCommit, btnDismiss,
          etLossContent, etLossPhone);
    }
    // getResourceName turns the id of the first missing child back into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
