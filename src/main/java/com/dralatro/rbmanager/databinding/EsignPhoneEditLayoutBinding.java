/*
 * Wraps the esign_phone_edit_layout view tree: a LinearLayout root that must contain an EditText
 * with id et_phone. Every path, whether inflate or a direct bind, checks for that view before a
 * binding exists.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class EsignPhoneEditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhone;

  private EsignPhoneEditLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone) {
    this.rootView = rootView;
    this.etPhone = etPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EsignPhoneEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EsignPhoneEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout gets the parent's layout params without being attached, and it joins the parent
    // only when attachToParent is true. A null parent with true fails at addView.
    View root = inflater.inflate(R.layout.esign_phone_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EsignPhoneEditLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      // When et_phone is absent, the break skips the constructor. Control then falls to the throw
      // with id still holding R.id.et_phone.
      if (etPhone == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new EsignPhoneEditLayoutBinding((LinearLayout) rootView, etPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
