/*
 * Gives typed access to the repair detail contact layout: its LinearLayout root and four required
 * children. A binding is created only through inflate or bind. bind resolves each child by id and
 * either returns a binding whose fields are all non-null or throws. Unlike
 * RepairContactLayoutBinding, it holds no address choice view.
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

public final class RepairDetailContactLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout contactContent;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  private RepairDetailContactLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView address, @NonNull LinearLayout contactContent, @NonNull TextView userName,
      @NonNull TextView userPhone) {
    // Fields are assigned once here. The constructor is private and only bind calls it, so every
    // field comes from a successful lookup.
    this.rootView = rootView;
    this.address = address;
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
  public static RepairDetailContactLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root is inflated without parent-derived layout parameters and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairDetailContactLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.repair_detail_contact_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairDetailContactLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run in the order address, contact_content, user_name, user_phone. If user_name is
    // missing, id is R.id.user_name when the block is left, and the message names it.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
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

      return new RepairDetailContactLayoutBinding((LinearLayout) rootView, address, contactContent,
          userName, userPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
