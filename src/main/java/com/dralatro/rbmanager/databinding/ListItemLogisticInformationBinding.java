/*
 * Binds the list_item_logistic_information layout to typed fields for its address, icon, lesson
 * name, two RelativeLayout sections, date-time and op-code texts, and a divider view. Inflating
 * passes the tree to bind, which checks eight children in declaration order. It builds the binding
 * only when all are present and otherwise throws naming the first absent ID. The root must be a
 * RelativeLayout.
 */
package com.dralatro.rbmanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dralatro.rbmanager.R;

public final class ListItemLogisticInformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView lessonName;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView txtDateTime;

  /**
   * The view found by txt_date_title is assigned as a RelativeLayout. Any other type makes bind
   * throw a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout txtDateTitle;

  @NonNull
  public final TextView txtOpCode;

  /**
   * Held as a plain View, so any view type with the v_line ID binds.
   */
  @NonNull
  public final View vLine;

  private ListItemLogisticInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView address, @NonNull ImageView icon, @NonNull TextView lessonName,
      @NonNull RelativeLayout rlTitle, @NonNull TextView txtDateTime,
      @NonNull RelativeLayout txtDateTitle, @NonNull TextView txtOpCode, @NonNull View vLine) {
    this.rootView = rootView;
    this.address = address;
    this.icon = icon;
    this.lessonName = lessonName;
    this.rlTitle = rlTitle;
    this.txtDateTime = txtDateTime;
    this.txtDateTitle = txtDateTitle;
    this.txtOpCode = txtOpCode;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLogisticInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLogisticInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; with attachToParent true, the parent must be non-null for the addView
    // call that follows.
    View root = inflater.inflate(R.layout.list_item_logistic_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLogisticInformationBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run from address to v_line, and the first null one ends the block with id
    // still set to it. So if rl_title is absent, the exception names rl_title and the later five
    // are never searched.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_date_title;
      RelativeLayout txtDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTitle == null) {
        break missingId;
      }

      id = R.id.txt_op_code;
      TextView txtOpCode = ViewBindings.findChildViewById(rootView, id);
      if (txtOpCode == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed, so each field is non-null, matching the
      // constructor's annotations.
      return new ListItemLogisticInformationBinding((RelativeLayout) rootView, address, icon,
          lessonName, rlTitle, txtDateTime, txtDateTitle, txtOpCode, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
