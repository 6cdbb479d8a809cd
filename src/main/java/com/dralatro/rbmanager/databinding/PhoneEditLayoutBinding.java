/*
 * Binds phone_edit_layout: a TextView, a CleanEditText and a LinearLayout under a RelativeLayout
 * root. Callers either inflate the layout or call bind on an existing tree. bind finds the three
 * views in order and throws on the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.CleanEditText;

/**
 * A view binding class for the layout {@code res/layout/phone_edit_layout.xml}.
 */
public final class PhoneEditLayoutBinding implements ViewBinding {
  /**
   * The root bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view for the ID {@code code_num_id}.
   */
  @NonNull
  public final TextView codeNumId;

  /**
   * The view for the ID {@code et_phone}.
   */
  @NonNull
  public final CleanEditText etPhone;

  /**
   * The view for the ID {@code icon_content}.
   */
  @NonNull
  public final LinearLayout iconContent;

  /**
   * Private, so only bind, after its null checks, builds instances.
   */
  private PhoneEditLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView codeNumId,
      @NonNull CleanEditText etPhone, @NonNull LinearLayout iconContent) {
    this.rootView = rootView;
    this.codeNumId = codeNumId;
    this.etPhone = etPhone;
    this.iconContent = iconContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is not attached anywhere.
   */
  @NonNull
  public static PhoneEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.phone_edit_layout, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.code_num_id;
      TextView codeNumId = ViewBindings.findChildViewById(rootView, id);
      if (codeNumId == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // The result is assigned to CleanEditText, so the view with this ID must be that class or a
      // subclass, or the assignment throws ClassCastException.
      CleanEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.icon_content;
      LinearLayout iconContent = ViewBindings.findChildViewById(rootView, id);
      if (iconContent == null) {
        break missingId;
      }

      // Runs only when all three views were found; the root must be a RelativeLayout for this
      // cast.
      return new PhoneEditLayoutBinding((RelativeLayout) rootView, codeNumId, etPhone,
          iconContent);
    }
    // getResourceName turns id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
