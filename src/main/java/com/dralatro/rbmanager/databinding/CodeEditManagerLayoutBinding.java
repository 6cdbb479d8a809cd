/*
 * Inflates code_edit_manager_layout and binds its icon image and CleanEditText input. It uses the
 * same two IDs as code_edit_layout, but looks them up within its own inflated tree. Both inflate
 * overloads go through bind, which builds the binding or throws naming the first missing ID.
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

public final class CodeEditManagerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from code_icon inside this layout's own tree, so it is independent of any other
   * binding that uses the same ID.
   */
  @NonNull
  public final ImageView codeIcon;

  @NonNull
  public final CleanEditText etCode;

  private CodeEditManagerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView codeIcon, @NonNull CleanEditText etCode) {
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
  public static CodeEditManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeEditManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root of code_edit_manager_layout because attachToParent is passed as false.
    View root = inflater.inflate(R.layout.code_edit_manager_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeEditManagerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // code_icon is checked before et_code, so with both missing, the error names code_icon.
      id = R.id.code_icon;
      ImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.et_code;
      CleanEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which this layout's top element must be.
      return new CodeEditManagerLayoutBinding((RelativeLayout) rootView, codeIcon, etCode);
    }
    // The resource name is read through the root's Resources for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
