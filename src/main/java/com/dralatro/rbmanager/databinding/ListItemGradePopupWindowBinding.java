/*
 * Binds the list_item_grade_popup_window layout to typed fields for its date text, select icon and
 * root row. Both inflate overloads build the view tree and pass it to bind. Bind looks up each
 * required child, casts the root, and throws with the missing child's resource name when a lookup
 * fails.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemGradePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView selectIcon;

  private ListItemGradePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull LinearLayout parentLayout,
      @NonNull ImageView selectIcon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.parentLayout = parentLayout;
    this.selectIcon = selectIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGradePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGradePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params. Attaching is
    // done below, and then the parent must not be null.
    View root = inflater.inflate(R.layout.list_item_grade_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGradePopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // The id variable holds the lookup in progress, so a break leaves the first absent child's ID.
    // For example, if date_text is found but select_icon is not, the message names select_icon.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // parentLayout is the root itself rather than a child, so the root must be a LinearLayout or
      // this cast throws.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.select_icon;
      ImageView selectIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectIcon == null) {
        break missingId;
      }

      return new ListItemGradePopupWindowBinding((LinearLayout) rootView, dateText, parentLayout,
          selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
