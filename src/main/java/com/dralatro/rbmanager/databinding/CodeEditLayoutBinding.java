/*
 * Inflates code_edit_layout and binds an icon image and a CleanEditText input by ID. inflate
 * builds the tree and optionally attaches it, then bind looks up both children. bind returns the
 * binding or throws a NullPointerException naming the first absent child.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;
import com.dralatro.rbmanager.ui.widget.CleanEditText;

public final class CodeEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView codeIcon;

  /**
   * Typed as the project's CleanEditText widget, so the view under et_code must be of that class.
   */
  @NonNull
  public final CleanEditText etCode;

  private CodeEditLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView codeIcon,
      @NonNull CleanEditText etCode) {
    this.rootView = rootView;
    this.codeIcon = codeIcon;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not a parent, comes back for bind.
    View root = inflater.inflate(R.layout.code_edit_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeEditLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.code_icon;
      ImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.et_code;
      // The generic lookup casts to CleanEditText at this assignment, so a plain view of another
      // class under et_code fails with a ClassCastException.
      CleanEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new CodeEditLayoutBinding((RelativeLayout) rootView, codeIcon, etCode);
    }
    // If only et_code is missing, id still holds et_code when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
