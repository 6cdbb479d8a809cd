/*
 * Binds the repair contact layout and exposes its LinearLayout root and five children as public
 * final fields: four TextViews and one LinearLayout content container. inflate builds the view
 * tree and hands it to bind. bind finds each child by id in a fixed order and builds the binding
 * only when all are present; otherwise it throws NullPointerException naming the first id not
 * found.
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

public final class RepairContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView btnAddressChoice;

  @NonNull
  public final LinearLayout contactContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  private RepairContactLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView btnAddressChoice, @NonNull LinearLayout contactContent,
      @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.address = address;
    this.btnAddressChoice = btnAddressChoice;
    this.contactContent = contactContent;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below, so it is
    // attached at most once. parent must be non-null when the flag is true.
    View root = inflater.inflate(R.layout.repair_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairContactLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Children are checked in the order address, btn_address_choice, contact_content, user_name,
    // user_phone. Only the first missing one is reported, even if several are absent.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_address_choice;
      TextView btnAddressChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressChoice == null) {
        break missingId;
      }

      id = R.id.contact_content;
      LinearLayout contactContent = ViewBindings.findChildViewById(rootView, id);
      if (contactContent == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      return new RepairContactLayoutBinding((LinearLayout) rootView, address, btnAddressChoice,
          contactContent, userName, userPhone);
    }
    // getResourceName turns the recorded id into its package-qualified resource name, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
