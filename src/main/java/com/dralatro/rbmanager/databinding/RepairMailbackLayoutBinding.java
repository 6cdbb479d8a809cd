/*
 * Binds repair_mailback_layout, a LinearLayout root holding a CheckBox and a nested LinearLayout,
 * to typed fields. The inflate overloads inflate the layout, optionally attach it, and hand the
 * root to bind. bind finds both children in a fixed order and either returns a fully populated
 * binding or throws, naming the first missing id.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class RepairMailbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox mailBackCheckbox;

  @NonNull
  public final LinearLayout mailBackDescId;

  private RepairMailbackLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mailBackCheckbox, @NonNull LinearLayout mailBackDescId) {
    this.rootView = rootView;
    this.mailBackCheckbox = mailBackCheckbox;
    this.mailBackDescId = mailBackDescId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepairMailbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepairMailbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the parent only shapes the root's LayoutParams; the explicit addView
    // below does the single attach and needs a non-null parent.
    View root = inflater.inflate(R.layout.repair_mailback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepairMailbackLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = R.id.mail_back_checkbox;
      // The checkbox is searched first, so if both views are missing, the error reports
      // mail_back_checkbox and the second lookup never runs.
      CheckBox mailBackCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (mailBackCheckbox == null) {
        break missingId;
      }

      id = R.id.mail_back_desc_id;
      // The nested LinearLayout is found like any other descendant; its own children are not
      // checked.
      LinearLayout mailBackDescId = ViewBindings.findChildViewById(rootView, id);
      if (mailBackDescId == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout for this cast to succeed.
      return new RepairMailbackLayoutBinding((LinearLayout) rootView, mailBackCheckbox,
          mailBackDescId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
